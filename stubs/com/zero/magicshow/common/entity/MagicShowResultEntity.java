package com.zero.magicshow.common.entity;

/** Stand-in for the editor's result (README, stubs). */
public class MagicShowResultEntity {
}
