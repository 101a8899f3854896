/*
 * Stand-in for the clip-art gallery, a separate program module that can't be had here. It shows
 * the images of the folder named by the system property tf.clipart.dir and hands the picked file
 * to the listener. Only the member the project calls is here.
 */
package com.tf.clipart;

import com.tf.xcom.clipart.event.ClipArtEvent;
import com.tf.xcom.clipart.event.b;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class TFClipArt {

    private static final int THUMBNAIL_SIZE = 64;

    /**
     * Shows the gallery. A pick (the Insert button or a double click) calls the listener with the
     * file's bytes, its index in the gallery and its name, and closes the gallery unless keepOpen.
     */
    public void showClipArt(Frame owner, boolean modal, b listener, boolean keepOpen)
            throws InterruptedException, InvocationTargetException {
        if (EventQueue.isDispatchThread()) {
            show(owner, modal, listener, keepOpen);
        } else {
            EventQueue.invokeAndWait(() -> show(owner, modal, listener, keepOpen));
        }
    }

    private void show(Frame owner, boolean modal, b listener, boolean keepOpen) {
        File[] clips = listClips(new File(System.getProperty("tf.clipart.dir", ".")));
        ImageIcon[] icons = new ImageIcon[clips.length];
        for (int i = 0; i < clips.length; i++) {
            Image image = new ImageIcon(clips[i].getPath()).getImage();
            icons[i] = new ImageIcon(image.getScaledInstance(THUMBNAIL_SIZE, THUMBNAIL_SIZE, Image.SCALE_SMOOTH),
                    clips[i].getName());
        }
        JList<ImageIcon> list = new JList<>(icons);
        list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        list.setVisibleRowCount(-1);
        JDialog dialog = new JDialog(owner, "Clip Art", modal);
        JButton insert = new JButton("Insert");
        Runnable pick = () -> {
            int index = list.getSelectedIndex();
            if (index < 0) {
                return;
            }
            try {
                byte[] data = Files.readAllBytes(clips[index].toPath());
                listener.onInsert(new ClipArtEvent(this, data, index, clips[index].getName()));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if (!keepOpen) {
                dialog.dispose();
            }
        };
        insert.addActionListener(e -> pick.run());
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    pick.run();
                }
            }
        });
        dialog.add(new JScrollPane(list), BorderLayout.CENTER);
        dialog.add(insert, BorderLayout.SOUTH);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setSize(400, 300);
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }

    /** The image files of the folder, by name. */
    private static File[] listClips(File dir) {
        String[] suffixes = ImageIO.getReaderFileSuffixes();
        File[] files = dir.listFiles(f -> f.isFile() && Arrays.asList(suffixes)
                .contains(f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }
}
