/*
 * Checks three BlockTransform classes built over an f instance whose public int fields are filled
 * from a seeded Random, so equal seeds give equal starting values. Each transform must change
 * those fields and give the same result whether called through transform or transformBlocks. The
 * byte arrays passed in must not change the result. Two instances over one f must act like one
 * instance called twice. One round is also compared with fixed expected values.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.internal.f;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

/** The three bitsliced transforms over a shared state, through BlockTransform. */
public class BitslicedTransformsTest {

    /**
     * state and values both walk this one array, so within a run the Nth random number and the Nth
     * value read back belong to the same field, whatever order getFields returns them in.
     */
    private static final Field[] FIELDS = f.class.getFields();

    private static f state(long seed) {
        f state = new f();
        Random random = new Random(seed);
        try {
            for (Field field : FIELDS) {
                field.setInt(state, random.nextInt());
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return state;
    }

    private static int[] values(f state) {
        int[] values = new int[FIELDS.length];
        try {
            for (int i = 0; i < FIELDS.length; i++) {
                values[i] = FIELDS[i].getInt(state);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return values;
    }

    private static BlockTransform[] transforms(f state) {
        return new BlockTransform[] {
            new BitsliceRound(state, (byte) 0),
            new BitslicedBlockTransform(state, (byte) 0),
            new BitslicedTransform(state, (byte) 0),
        };
    }

    @Test
    public void eachTransformRewritesTheStateAlikeThroughEitherName() {
        for (int which = 0; which < 3; which++) {
            // Both states start from seed 1, so after the call they can only match if the two
            // entry points do the same work; one call gets empty arrays and the other nulls.
            f first = state(1);
            f second = state(1);
            int[] before = values(first);
            transforms(first)[which].transform(new byte[0], new byte[0]);
            transforms(second)[which].transformBlocks(null, null);
            assertNotEquals(Arrays.toString(before), Arrays.toString(values(first)));
            assertEquals(Arrays.toString(values(first)), Arrays.toString(values(second)));
        }
    }

    @Test
    public void twoInstancesOverOneStateSeeEachOthersChanges() {
        for (int which = 0; which < 3; which++) {
            // Two fresh instances each applied once to a shared state must equal one instance
            // applied twice, and must differ from a single application, so a second call keeps
            // advancing the shared fields.
            f shared = state(2);
            transforms(shared)[which].transform(null, null);
            transforms(shared)[which].transform(null, null);
            f alone = state(2);
            BlockTransform single = transforms(alone)[which];
            single.transform(null, null);
            single.transform(null, null);
            assertEquals(Arrays.toString(values(alone)), Arrays.toString(values(shared)));

            f once = state(2);
            transforms(once)[which].transform(null, null);
            assertNotEquals(Arrays.toString(values(once)), Arrays.toString(values(shared)));
        }
    }

    @Test
    public void theRoundGivesItsKnownAnswer() {
        // seed 1: j with bE's bits cleared feeds aY, t, E, bS, m and O
        f state = state(1);
        new BitsliceRound(state, (byte) 0).transform(null, null);
        assertArrayEquals(new int[] {1232472452, 151388164, 732703785, 75554848, 2043109312, -1727020433},
                new int[] {state.aY, state.t, state.E, state.bS, state.m, state.O});
    }
}
