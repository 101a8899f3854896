/*
 * Gives the abstract AWT Component a concrete, empty subclass that can be instantiated.
 */
package com.tf.xcom.control;

import java.awt.Component;

class HiddenComponent extends Component {
}
