/*
 * Holds text to match against a grapheme trie that every matcher shares.
 */
package com.cyvarex.emoji4j.core;

import androidx.camera.core.Logger;

import coil3.svg.internal.AndroidSvg;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

public final class GraphemeMatcher{
    public final AndroidSvg trie;
    public final String text;
    public int index;
    public int start;
    public int end;
    public Emoji grapheme;
    public boolean matched;
    public GraphemeMatcher(String text){
        AndroidSvg defaultTrie;
        // The shared trie is built once, on first use
        synchronized (Logger.class) {
            defaultTrie = Logger.defaultTrie;
            if (defaultTrie == null) {
                defaultTrie = AndroidSvg.fromGraphemeData(Logger.getGraphemeData());
                Logger.defaultTrie = defaultTrie;
            }
        }
        this.trie = defaultTrie;
        this.text = text;
    }
}
