/*
 * Returns 414 XORed with DeviceReaderStringDecoderA.flag, read on every call.
 */
package com.unity3d.services.store.gpbl.bridges.billingclient;

import com.unity3d.services.core.device.reader.DeviceReaderStringDecoderA;

public class _u6e0u6e7u6e7u6e2 {
    public static int _۟ۢۢۦ۠() {
        return 414 ^ DeviceReaderStringDecoderA.flag;
    }
}
