package com.lanrotra.dev;

public final class StringUtils {

  public static String capitalize(String s) {

    String out = "";

    if (s == null || s.isEmpty())
      return out;

    // Consecutive spaces yield empty tokens, and substring(0, 1) on an empty token throws
    // StringIndexOutOfBoundsException.
    String[] tokens = s.split(" ");

    for (String t : tokens) {

      String capt = t.substring(0, 1).toUpperCase();
      if (t.length() > 1)
        capt += t.substring(1).toLowerCase();

      if (out.length() > 0)
        out += " ";

      out += capt;
    }

    return out;
  }

}
