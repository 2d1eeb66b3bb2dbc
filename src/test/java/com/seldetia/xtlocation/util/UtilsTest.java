/*
 * Checks two Utils helpers with plain JUnit. getImgName returns the last path part, and an empty
 * string for null or empty input. deleteFile empties a folder, including nested folders, but keeps
 * the folder itself, and it deletes a lone file outright.
 */
package com.seldetia.xtlocation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class UtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void imgNameIsTheLastPathPart() {
        assertEquals("p.png", Utils.getImgName("http://a/img/p.png"));
        assertEquals("", Utils.getImgName(null));
        assertEquals("", Utils.getImgName(""));
    }

    @Test
    public void deleteFileEmptiesAFolderAndKeepsIt() throws Exception {
        File dir = tmp.newFolder("cache");
        new File(dir, "sub").mkdir();
        new File(dir, "sub/a.png").createNewFile();
        File single = tmp.newFile("b.png");
        // The folder is passed as a path string and the single file as a File, so both call forms
        // are covered.
        Utils.deleteFile(dir.getPath());
        Utils.deleteFile(single);
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);
        assertFalse(single.exists());
    }
}
