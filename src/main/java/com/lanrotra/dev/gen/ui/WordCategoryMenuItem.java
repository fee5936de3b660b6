/*
 * Swing menu item that carries a WordCategory; when the category is given through setPos or the
 * one-argument constructor, the label is built from that category's name.
 */
package com.lanrotra.dev.gen.ui;

import com.lanrotra.dev.StringUtils;
import com.lanrotra.lang.WordCategory;

import javax.swing.JMenuItem;

public class WordCategoryMenuItem extends JMenuItem {

    private WordCategory Pos;

    public WordCategoryMenuItem() {
    }

    public WordCategoryMenuItem(WordCategory Pos) {
        this.setPos(Pos);
    }

    public WordCategoryMenuItem(String text, WordCategory Pos) {
        super(text);
        this.Pos = Pos;
    }

    public final WordCategory getPos() {
        return Pos;
    }

    /**
     * Builds the label from the constant name, so TRANSITIVE_VERB becomes "TRANSITIVE VERB" before
     * StringUtils.capitalize; a null Pos throws NullPointerException before any state changes.
     */
    public final void setPos(WordCategory Pos) {
        String tmp = Pos.name().replace("_", " ");
        this.setText(StringUtils.capitalize(tmp));
        this.Pos = Pos;
    }
}
