package com.draratro.veric.rxlib;

public final class R {
    private R() {}
}
