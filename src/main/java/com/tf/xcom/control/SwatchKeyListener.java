/*
 * Moves the gallery selection with the arrow keys over owner.columns items per row, kept between
 * owner.firstIndex and owner.lastIndex. Up and Down step by a full row and Left and Right by one,
 * crossing row ends. A move that would leave the range is ignored.
 */
package com.tf.xcom.control;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class SwatchKeyListener implements KeyListener{
    private final PatternGalleryPane owner;

    SwatchKeyListener(PatternGalleryPane owner){
        this.owner = owner;
    }

    // arrow keys move the selection over a grid of 8 per row, indices 2 to 49
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            int newPos = PatternGalleryPane.getSelectedIndex(owner) - owner.columns;
            if (newPos >= owner.firstIndex) {
                PatternGalleryPane.selectButton(owner, PatternGalleryPane.getSelectedIndex(owner), newPos);
            }
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            // A selection below firstIndex is first pulled up to firstIndex, so with firstIndex 2
            // and 8 columns, Down from 0 lands on 10, not 2; if that step passes lastIndex, the
            // index stays at 2 with no selectButton call.
            if (PatternGalleryPane.getSelectedIndex(owner) < owner.firstIndex) {
                PatternGalleryPane.assignSelectedIndex(owner, owner.firstIndex);
            }
            int newPos = PatternGalleryPane.getSelectedIndex(owner) + owner.columns;
            if (newPos <= owner.lastIndex) {
                PatternGalleryPane.selectButton(owner, PatternGalleryPane.getSelectedIndex(owner), newPos);
            }
        } else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            // Up and Left have no such pull, so from below firstIndex the new position is also
            // below it and the key does nothing.
            int newPos = PatternGalleryPane.getSelectedIndex(owner) - 1;
            if (newPos >= owner.firstIndex) {
                PatternGalleryPane.selectButton(owner, PatternGalleryPane.getSelectedIndex(owner), newPos);
            }
        } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            // Same pull as Down: from 0 with firstIndex 2, Right lands on 3.
            if (PatternGalleryPane.getSelectedIndex(owner) < owner.firstIndex) {
                PatternGalleryPane.assignSelectedIndex(owner, owner.firstIndex);
            }
            int newPos = PatternGalleryPane.getSelectedIndex(owner) + 1;
            if (newPos <= owner.lastIndex) {
                PatternGalleryPane.selectButton(owner, PatternGalleryPane.getSelectedIndex(owner), newPos);
            }
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }
}
