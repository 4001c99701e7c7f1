package com.solravo.utils;

/**
 * A screen that can show and hide a busy indicator.
 */
public interface ILoading {
  void showLoading();

  void hideLoading();
}
