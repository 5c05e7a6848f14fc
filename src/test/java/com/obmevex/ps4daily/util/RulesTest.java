/*
 * Checks four helper rules with fixed inputs: expiry of a token against the current clock, a
 * reversible encoding of stored credentials, an image URL validator, and the rewrite of HTML
 * anchors into links whose text is their own href.
 */
package com.obmevex.ps4daily.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.obmevex.ps4daily.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the comment and login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void aTokenIsValidOnlyUntilItsExpiryDate() {
        long now = System.currentTimeMillis();
        // A one-minute margin on either side of now keeps the outcome from flipping while the test
        // runs, and -1 must count as expired.
        assertTrue(DateTimeUtils.isTokenValid(now + 60_000));
        assertFalse(DateTimeUtils.isTokenValid(now - 60_000));
        assertFalse(DateTimeUtils.isTokenValid(-1));
    }

    @Test
    public void storedCredentialsRoundTripAndAreNotKeptPlain() {
        for (String plain : new String[] {"reader", "pässwörd:with colon", ""}) {
            String stored = SecUtils.enFav(plain);
            assertEquals(plain, SecUtils.deFav(stored));
            // The empty string is only checked to round-trip, since its encoded form may equal it.
            if (!plain.isEmpty()) assertNotEquals(plain, stored);
        }
        assertEquals(null, SecUtils.deFav(SecUtils.enFav(null)));
    }

    @Test
    public void onlyImageUrlsPassTheImageValidator() {
        ImageValidator validator = new ImageValidator();
        assertTrue(validator.validate("http://127.0.0.1:8080/media/403.png"));
        assertTrue(validator.validate("http://host/a/photo.JPG"));
        assertTrue(validator.validate("http://host/anim.gif"));
        assertFalse(validator.validate("http://host/page.html"));
        // A query string or a space rejects a URL even when its path ends in an image extension,
        // while the extension itself matches in any case, as photo.JPG shows.
        assertFalse(validator.validate("http://host/image.png?size=2"));
        assertFalse(validator.validate("http://host/my image.png"));
        assertFalse(validator.validate(null));
    }

    @Test
    public void aCommentsAnchorsBecomeLinksWhateverTheirCase() {
        // Upper-case tags and a newline between a and href must both be matched, and each anchor's
        // own text is dropped in favour of its href.
        assertEquals("see <a href=\"http://127.0.0.1/a\">http://127.0.0.1/a</a> and <a href=\"http://127.0.0.1/b\">http://127.0.0.1/b</a>",
                Utilities.textToHtmlConvertingURLsToLinks("see <A HREF=\"http://127.0.0.1/a\">one</A> and <a\nhref=\"http://127.0.0.1/b\">two</a>"));
    }
}
