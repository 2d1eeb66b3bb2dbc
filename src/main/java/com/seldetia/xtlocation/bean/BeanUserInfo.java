/*
 * The user-info answer as parsed by Gson: data holds the profile and the list of purchased
 * products. UserInfoBean is Serializable so UserInfoActivity can receive it as its "userinfo"
 * extra. UserInfoViewModel.keep copies canCheck into MyApplication.careSwitch, and MyApplication
 * checks authoryList for products.
 */
package com.seldetia.xtlocation.bean;

import java.io.Serializable;
import java.util.List;

public class BeanUserInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBean userInfo;
        /**
         * MyApplication reads a null list as no products.
         */
        private List<AuthoryListBean> authoryList;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<AuthoryListBean> getAuthoryList() {
            return authoryList;
        }

        public static class UserInfoBean implements Serializable {
            private String id;
            private String name;
            private String phone;
            /**
             * An index into UserInfoActivity's seven head images, 0 to 6.
             */
            private int imgCode;
            private String canCheck;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getImgCode() {
                return imgCode;
            }

            public String getCanCheck() {
                return canCheck;
            }
        }

        /** A purchased product (VIP1 care, VIP2 find) and its last day, "yyyy-MM-dd". */
        public static class AuthoryListBean {
            private String product;
            private String endTime;

            public String getProduct() {
                return product;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
