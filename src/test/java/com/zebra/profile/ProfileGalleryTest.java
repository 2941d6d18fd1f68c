/*
 * Checks that tapping one of another user's photos on /profile opens the gallery at that photo.
 * Three photos are added straight onto her server record, a man signs in as the viewer, and her
 * profile is opened. The test then finds where the second photo sits in the profile's adapter and
 * clicks that entry. Finally it checks the gallery's counter and pager position, pages once and
 * checks the counter again.
 */
package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zebra.profile.model.ProfileMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;

/** Another user's photos on /profile open the gallery at the tapped photo; paging moves its counter. */
@RunWith(RobolectricTestRunner.class)
public class ProfileGalleryTest {

    /**
     * Runs once so the server is up before the test.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void tappedPhotoOpensTheGalleryAtItsPlace() {
        AppDriver d = new AppDriver();
        String other = AppDriver.server().loginAs(AppDriver.newPhone(), 0, "Lily");
        State.User her = AppDriver.server().userByToken(other);
        // Photos get ids 1 to 3 and URLs under the server's /oss/photo/ path. Because they sit on
        // her record, the profile fetch returns them.
        for (int i = 1; i <= 3; i++) {
            State.Photo p = new State.Photo();
            p.id = i;
            p.url = AppDriver.server().baseUrl() + "/oss/photo/" + i + ".jpg";
            her.photos.add(p);
        }
        ProfileSession.signIn(AppDriver.newPhone(), 1);

        d.open("/profile", "uid=" + her.uid + "L");
        ProfileActivity profile = (ProfileActivity) d.current();
        String secondUrl = her.photos.get(1).url;
        // Waits until the adapter has data and that data holds the second photo's URL.
        assertTrue(d.waitUntil(5000, () -> profile.galleryAdapter.getData() != null
                && profile.galleryAdapter.getData().stream().anyMatch(m -> secondUrl.equals(m.content))));
        java.util.List<ProfileMedia> shown = profile.galleryAdapter.getData();
        // The index is searched for rather than assumed to be 1, because the adapter's list is not
        // taken to mirror her.photos. The loop always ends because the wait above proved the URL
        // is present.
        int at = 0;
        while (!secondUrl.equals(shown.get(at).content)) at++;
        profile.onItemClick(shown.get(at));
        d.settle();

        ProfileGalleryActivity gallery = (ProfileGalleryActivity) d.current();
        // The counter is 1-based. With at = 1 of 3 entries it reads "2 / 3".
        assertEquals((at + 1) + " / " + shown.size(), d.text("tv_index"));
        assertEquals(at, gallery.binding.profileGallery.getCurrentItem());
        // Paging without animation, and the counter is asserted at once, so the counter must
        // follow the page change straight away.
        gallery.binding.profileGallery.setCurrentItem(at + 1, false);
        assertEquals((at + 2) + " / " + shown.size(), d.text("tv_index"));
    }
}
