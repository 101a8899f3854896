/*
 * Builds the texture tab of a FillEffectDialog. It finds the dialog's named container, puts a new
 * TexturePane in it that reports selections to the dialog's listener, and wires the other-texture
 * button to a TextureFileListener. getFill, setFill and reset all delegate to that pane.
 */
package com.tf.xcom.control;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

class TextureTabController implements PaneController {
    TexturePane textureGrid;

    private final FillEffectDialog owner;

    public TextureTabController(FillEffectDialog owner) {
        this.owner = owner;

        // Both lookups must return components of the cast types, or construction fails with a
        // ClassCastException.
        JPanel textureButtonPaneContainer = (JPanel) FillEffectDialog.lookupComponent(owner, "textureButtonPaneContainer");
        textureButtonPaneContainer.setLayout(new BorderLayout());
        textureGrid = new TexturePane();
        textureGrid.addActionListener(FillEffectDialog.getSelectionListener(owner));
        textureButtonPaneContainer.add(textureGrid);
        textureButtonPaneContainer.setBorder(BorderFactory.createRaisedBevelBorder());

        JButton otherButton = (JButton) FillEffectDialog.lookupComponent(owner, "tOtherTextureButton");
        otherButton.addActionListener(new TextureFileListener(this));
    }

    public FillEffect getFill() {
        return textureGrid.getFill();
    }

    public void setFill(FillEffect fillEffect) {
        // Only a TextureFillEffect may be passed; any other FillEffect fails the cast.
        textureGrid.setTexture((TextureFillEffect) fillEffect);
    }

    public void reset() {
        textureGrid.reset();
    }

    /**
     * Static accessor so package classes, such as TextureFileListener, can reach the dialog.
     */
    static FillEffectDialog getOwner(TextureTabController controller) {
        return controller.owner;
    }
}
