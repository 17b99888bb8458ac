/*
 * Holds one image folder's cover image, name, path and image list, with equality and hashing keyed
 * on the path regardless of letter case.
 */
package com.selnerel.beaty.model;

import java.util.List;
import java.util.Locale;

public class FolderInfo {

    /**
     *回显图片
     */
    public ImageInfo cover;
    /**
     * 目录名字
     */
    public String name;
    /**
     * 目录的路径
     */
    public String path;
    public List<ImageInfo> imageInfos;

    @Override
    public boolean equals(Object o) {
        try {
            FolderInfo other = (FolderInfo) o;
            return this.path.equalsIgnoreCase(other.path);

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when o is not a FolderInfo, after the stack trace prints, so Object's
        // identity check returns false.
        return super.equals(o);
    }

    /** Matches equals: the same for paths that differ only in case. */
    @Override
    public int hashCode() {
        // Folding through upper then lower case in Locale.ROOT turns both "/DCIM" and "/dcim" into
        // "/dcim".
        return path == null ? 0 : path.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }
}
