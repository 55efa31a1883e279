package com.fenghuajueli.wordlib;

/** Stand-in for the document library's constants (not served): where a document's path points. */
public class FontConstant {
  public enum PathForm {
    LOCAL
  }
}
