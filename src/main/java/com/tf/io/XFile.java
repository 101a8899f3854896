package com.tf.io;

import java.io.File;

/**
 * A file of the local file system, named by its path.
 */
public class XFile extends File {

    public XFile(String path) {
        super(path);
    }
}
