/*
 * Returns 0x195 XORed with DeviceReaderStringDecoderB.flag, read on every call.
 */
package com.unity3d.services.store.gpbl.listeners;

import com.unity3d.services.core.device.reader.DeviceReaderStringDecoderB;

public class _u6e0u6e4u6e1u6e0 {
    public static int _۟ۧۧۥۥ() {
        return 0x195 ^ DeviceReaderStringDecoderB.flag;
    }
}
