/*
 * Declares short type codes as interface constants, which Java makes implicitly public, static and
 * final, so implementing classes read them unqualified and others write RecordTypes.recordType20.
 * Each name ends in the decimal value of its hex literal, values run from 0x01 up to 0x3E6, and no
 * two constants share a value. Every value fits easily in a short, so the casts change none of
 * them.
 */
package com.tf.xcom.ccformat.format;

/**
 * Numeric type code constants.
 */
public interface RecordTypes {
    /**
     * For example 0x01 is 1, and 0x14 below is 16 + 4 = 20.
     */
    short recordType1 = (short) 0x01;

    short recordType2 = (short) 0x02;

    short recordType3 = (short) 0x03;

    short recordType7 = (short) 0x07;

    short recordType20 = (short) 0x14;

    short recordType27 = (short) 0x1B;

    short recordType30 = (short) 0x1E;

    short recordType31 = (short) 0x1F;

    short recordType32 = (short) 0x20;

    short recordType33 = (short) 0x21;

    short recordType34 = (short) 0x22;

    short recordType36 = (short) 0x24;

    short recordType39 = (short) 0x27;

    short recordType40 = (short) 0x28;

    short recordType41 = (short) 0x29;

    short recordType43 = (short) 0x2B;

    short recordType44 = (short) 0x2C;

    short recordType45 = (short) 0x2D;

    short recordType46 = (short) 0x2E;

    short recordType47 = (short) 0x2F;

    short recordType48 = (short) 0x30;

    short recordType49 = (short) 0x31;

    short recordType51 = (short) 0x33;

    short recordType52 = (short) 0x34;

    short recordType54 = (short) 0x36;

    short recordType55 = (short) 0x37;

    short recordType56 = (short) 0x38;

    short recordType57 = (short) 0x39;

    short recordType58 = (short) 0x3A;

    short recordType60 = (short) 0x3C;

    short recordType61 = (short) 0x3D;

    short recordType62 = (short) 0x3E;

    short recordType63 = (short) 0x3F;

    short recordType64 = (short) 0x40;

    short recordType65 = (short) 0x41;

    short recordType66 = (short) 0x42;

    short recordType81 = (short) 0x51;

    short recordType82 = (short) 0x52;

    short recordType84 = (short) 0x54;

    short recordType86 = (short) 0x56;

    short recordType90 = (short) 0x5A;

    short recordType91 = (short) 0x5B;

    short recordType92 = (short) 0x5C;

    /**
     * 0xD4 is 13 × 16 + 4 = 212; from here on values pass the signed byte limit of 127 but stay
     * far below the short limit of 32767.
     */
    short recordType212 = (short) 0xD4;

    short recordType213 = (short) 0xD5;

    short recordType216 = (short) 0xD8;

    short recordType218 = (short) 0xDA;

    short recordType254 = (short) 0xFE;

    /**
     * 0x107 is 256 + 7 = 263, the first value needing more than eight bits.
     */
    short recordType263 = (short) 0x107;

    short recordType298 = (short) 0x12A;

    short recordType351 = (short) 0x15F;

    short recordType352 = (short) 0x160;

    short recordType353 = (short) 0x161;

    short recordType354 = (short) 0x162;

    short recordType355 = (short) 0x163;

    short recordType358 = (short) 0x166;

    short recordType359 = (short) 0x167;

    short recordType370 = (short) 0x172;

    short recordType371 = (short) 0x173;

    short recordType372 = (short) 0x174;

    short recordType374 = (short) 0x176;

    short recordType375 = (short) 0x177;

    short recordType377 = (short) 0x179;

    short recordType380 = (short) 0x17C;

    short recordType381 = (short) 0x17D;

    short recordType385 = (short) 0x181;

    short recordType421 = (short) 0x1A5;

    short recordType423 = (short) 0x1A7;

    short recordType501 = (short) 0x1F5;

    short recordType502 = (short) 0x1F6;

    /**
     * Declared between 502 and 504; declaration order of interface constants has no effect on
     * their values.
     */
    short recordType305 = (short) 0x131;

    short recordType504 = (short) 0x1F8;

    short recordType505 = (short) 0x1F9;

    short recordType506 = (short) 0x1FA;

    short recordType507 = (short) 0x1FB;

    short recordType591 = (short) 0x24F;

    short recordType593 = (short) 0x251;

    short recordType595 = (short) 0x253;

    short recordType598 = (short) 0x256;

    short recordType673 = (short) 0x2A1;

    short recordType852 = (short) 0x354;

    short recordType853 = (short) 0x355;

    short recordType886 = (short) 0x376;

    short recordType960 = (short) 0x3C0;

    short recordType961 = (short) 0x3C1;

    short recordType962 = (short) 0x3C2;

    short recordType963 = (short) 0x3C3;

    short recordType964 = (short) 0x3C4;

    short recordType965 = (short) 0x3C5;

    short recordType966 = (short) 0x3C6;

    short recordType967 = (short) 0x3C7;

    short recordType968 = (short) 0x3C8;

    short recordType971 = (short) 0x3CB;

    short recordType972 = (short) 0x3CC;

    short recordType973 = (short) 0x3CD;

    short recordType974 = (short) 0x3CE;

    short recordType976 = (short) 0x3D0;

    short recordType981 = (short) 0x3D5;

    short recordType992 = (short) 0x3E0;

    short recordType994 = (short) 0x3E2;

    short recordType995 = (short) 0x3E3;

    short recordType996 = (short) 0x3E4;

    /**
     * 0x3E6 is 3 × 256 + 14 × 16 + 6 = 998, the largest value here.
     */
    short recordType998 = (short) 0x3E6;
}
