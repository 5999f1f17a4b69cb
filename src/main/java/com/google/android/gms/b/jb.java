package com.google.android.gms.b;

/**
 * One step over a pair of byte buffers; je, jg, jh and ji implement it.
 */
interface jb {

    void a(byte[] input, byte[] output);

}
