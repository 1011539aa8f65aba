/*
 * Exposes the list i as one entry at time 0: f returns 1, d returns 0 for index 0, e gives i for
 * any non-negative time and an empty list before it, and b gives 0 for negative times and -1
 * otherwise. Separately, a parses tag-length records from the bytes in input.l into format
 * entries.
 */
package e6;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l4.d0_2;
import l4.l_2;
import l4.m_2;

import o4.k_2;
import o4.o_2;

import d6.d_2;

public final class j_2 implements d_2 {

    public final List i;

    public j_2(List list) {
        i = list;
    }

	@Override
    public final int f() {
        return 1;
    }

    @Override
    public final List e(long time) {
        return time >= 0 ? i : Collections.EMPTY_LIST;
    }

    @Override
    public final long d(int index) {
        boolean flag;
        if (index == 0) {
            flag = true;
        } else {
            flag = false;
        }
        k_2.c(flag);
        return 0L;
    }

    @Override
    public final int b(long time) {
        return time < 0 ? 0 : -1;
    }

    public final List a(b2.a_2 input) {
        List entries;
        o_2 data = new o_2((byte[]) input.l);
        // Starts from i, so with no 134 record in the data the method returns i unchanged.
        List list = i;
        while (data.a() > 0) {
            int tag = data.t();
            int length = data.t();
            int position = data.b_3;
            // The record end is fixed before the body runs and handed to F afterwards, whatever
            // the 134 branch read.
            int end = position + length;
            // 134 (0x86): caption service descriptor
            if (tag == 134) {
                entries = new ArrayList();
                int count = data.t();
                // Only the low five bits count, e.g. a byte of 0x23 yields 3 services.
                count &= 31;
                for (int service = 0; service < count; service++) {
                    String language = data.r(3, StandardCharsets.UTF_8);
                    int flags = data.t();
                    boolean cea708;
                    if ((flags & 0x80) != 0) {
                        cea708 = true;
                    } else {
                        cea708 = false;
                    }
                    String mimeType;
                    int channel;
                    // Bit 7 picks the format: 0x85 gives cea-708 on channel 0x85 & 63 = 5, while
                    // 0x05 gives cea-608 on channel 1.
                    if (cea708) {
                        channel = flags & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    boolean flagBit;
                    byte flagsByte = (byte) data.t();
                    data.G(1);
                    List<byte[]> metadata = null;
                    // Only cea-708 entries get metadata, one byte holding 1 when bit 6 of the next
                    // byte is set and 0 otherwise; cea-608 keeps null.
                    if (cea708) {
                        if ((flagsByte & 64) != 0) {
                            flagBit = true;
                        } else {
                            flagBit = false;
                        }
                        byte[] emptyBytes = o4.a_2.a;
                        if (flagBit) {
                            metadata = java.util.Collections.singletonList(new byte[]{1});
                        } else {
                            metadata = java.util.Collections.singletonList(new byte[]{0});
                        }
                    }
                    l_2 builder = new l_2();
                    builder.m = d0_2.j(mimeType);
                    builder.d = language;
                    builder.G = channel;
                    builder.p = metadata;
                    entries.add(new m_2(builder));
                }
            } else {
                entries = list;
            }
            data.F(end);
            // Each 134 record replaces the list wholesale, so the last one wins and other tags
            // leave it as it was.
            list = entries;
        }
        return list;
    }
}
