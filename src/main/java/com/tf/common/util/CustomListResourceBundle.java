package com.tf.common.util;

import java.util.ListResourceBundle;

/**
 * Base of the resource bundles that hand out their data as key/value pairs.
 */
public abstract class CustomListResourceBundle extends ListResourceBundle {

    @Override
    public abstract Object[][] getContents();
}
