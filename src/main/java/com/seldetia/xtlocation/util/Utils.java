/*
 * Small file helpers: taking the last URL segment as an image name, and recursively deleting a
 * file or directory contents while ignoring every error.
 */
package com.seldetia.xtlocation.util;

import java.io.File;

public class Utils {
    public static String getImgName(String imgUrl){
        String name="";
        // Null or empty input yields an empty name; split drops trailing empty parts, so "a/b/"
        // gives "b".
        if (null !=imgUrl && !imgUrl.equals("")) {
            String[] arr = imgUrl.split("/");
            name = arr[arr.length - 1];
        }
        return name;
    }


    public static void deleteFile(String filePath){
        deleteFile(new File(filePath));
    }

    public static void deleteFile(File file){
        try {
            // For a directory only its contents are removed, depth-first; the directory itself
            // stays.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    deleteFile(f);
                    f.delete();
                }
            } else {
                file.delete();
            }
        }catch (Exception e){
        }
    }
}
