package com.lanrotra.dev;

public final class StringUtils {

  public static String capitalize(String s) {

    String out = "";

    if (s == null || s.isEmpty())
      return out;

    // Leading or consecutive spaces yield empty tokens; they are skipped, so the words are
    // joined by single spaces.
    String[] tokens = s.split(" ");

    for (String t : tokens) {
      if (t.isEmpty())
        continue;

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
