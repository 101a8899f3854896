package com.tf.xcom.format;

/**
 * Empty type, passed as null by parsePatterns to build NumberPattern.
 */
class AccessTag {

}
