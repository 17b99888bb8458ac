package com.selnerel.beaty.model;

/**
 * 裁剪照片
 */
public class BLCropParam {
}
