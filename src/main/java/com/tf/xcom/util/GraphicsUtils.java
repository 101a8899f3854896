package com.tf.xcom.util;

import com.tf.common.util.PlatformUtil;

import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Useful static methods for working with graphics.
 */
public final class GraphicsUtils {

    /**
     * Only static methods, so instances are never created.
     */
    private GraphicsUtils() {
    }

    /**
     * Fills the <code>Shape</code> with the <code>Paint</code>.
     * @param g2d the graphics.
     * @param paint the paint.
     * @param shape the shape.
     */
    public static final void fillShape(final Graphics2D g2d, final Paint paint,
            final Shape shape) {

        // The paint stays set on g2d after the call. Callers that need the previous paint must
        // restore it.
        g2d.setPaint(paint);
        g2d.fill(shape);
    }

    /**
     * Creates a buffered image compatible with the current graphics configuration.
     * @param width the width.
     * @param height the height.
     * @return a buffered image.
     */
    public static final BufferedImage createBufferedImage(final int width,
            final int height) {

        final BufferedImage bufferedImage;

        // TYPE_INT_RGB has no alpha channel. The other branch matches the default screen device's
        // pixel format. getDefaultScreenDevice throws HeadlessException when no display is
        // available.
        if (PlatformUtil.useRgbImageBuffer()) {
            bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        } else {
            final GraphicsEnvironment currentEnvironment = GraphicsEnvironment
                    .getLocalGraphicsEnvironment();

            final GraphicsDevice graphicsDevice = currentEnvironment.getDefaultScreenDevice();
            final GraphicsConfiguration graphicsConfiguration = graphicsDevice
                    .getDefaultConfiguration();

            bufferedImage = graphicsConfiguration.createCompatibleImage(width, height);
        }

        return bufferedImage;
    }
    
    /**
     * Request component's focus unless the window containing the component
     * owns a modal dialog.
     * 
     * @param component the component request focus
     */
    public static final void requestFocusUnlessModal(JComponent component){
        // only check for modal dialogs where the platform needs it
        if (PlatformUtil.needsModalFocusCheck()) {
            // Null when the component is not inside a window. In that case no focus is requested
            // on this path.
            final Window window = SwingUtilities.getWindowAncestor(component);
            if (window != null) {
                // get all the child windows
                final Window[] ownedWindows = window.getOwnedWindows();
                // Only windows owned directly by this window are checked. A modal dialog owned by
                // another dialog is not seen.
                for (int i = 0; i < ownedWindows.length; ++i) {
                    // a modal dialog => don't do request focus
                    if (ownedWindows[i] instanceof Dialog) {
                        final Dialog dlg = (Dialog)ownedWindows[i];
                        // A non-modal dialog does not block the request, so the loop continues.
                        if (dlg.isModal()) {
                            return;
                        }
                    }
                } // end for
                
                // got here => no modal window
                component.requestFocus();
            } 
        } 
        // everything else: just do request focus
        else {
            component.requestFocus();
        }
    }

}
