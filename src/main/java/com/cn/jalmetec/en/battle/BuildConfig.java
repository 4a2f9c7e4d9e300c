package com.cn.jalmetec.en.battle;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
