/*
 * Checks the success-story and voice screens: their titles, the rows the server sends, the photo
 * view a story opens, filtering the voice list by search text, and playing its files. Playback
 * runs on Robolectric's ShadowMediaPlayer, which is told beforehand which address plays for one
 * second and which throws. A create listener collects each MediaPlayer the voice screen makes, so
 * the test can read each player's state.
 */
package com.elvolor.vttmmatimony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Success stories and the voice list. */
public class MediaTest extends AppTest {

    @Test
    public void successStoriesShowTitlesAndOpenThePhoto() throws Exception {
        signIn("VT1002", "4321");
        SucessStoryActivity stories = start(SucessStoryActivity.class);
        pumpUntil("the stories", () -> rows(stories, R.id.rv_items) >= 0);
        assertEquals("Success Stories", text(stories, R.id.txt_title));
        assertEquals(2, rows(stories, R.id.rv_items));
        View first = row(stories, R.id.rv_items, 0);
        assertEquals("Name : Arun & Divya", text(first, R.id.tv_name));

        first.findViewById(R.id.iv_profile).performClick();
        assertEquals(1, photoPages());
        assertEquals("http://photos.example/admin/success_story/story%201.jpg",
                VttmApp.loginsharedpreferences.getString("R_Photos", ""));
    }

    @Test
    public void voiceListFiltersAndPlays() throws Exception {
        String welcome = "http://photos.example/admin/voice/welcome%20note.mp3";
        String family = "http://photos.example/admin/voice/family%20intro.mp3";
        // MediaInfo(1000, 0) makes a one-second file with no preparation delay, so the welcome
        // note can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(welcome), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Setting the family file as the data source throws IOException, which gives the case that
        // cannot be played.
        ShadowMediaPlayer.addException(DataSource.toDataSource(family), new IOException("unreachable"));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        signIn("VT1002", "4321");
        VoiceActivity voice = loaded(VoiceActivity.class);
        assertEquals("Voice", text(voice, R.id.txt_title));
        assertEquals(2, rows(voice, R.id.recycle));
        assertEquals("2026-05-01", text(row(voice, R.id.recycle, 0), R.id.txt_date));
        assertEquals("welcome note.mp3", text(row(voice, R.id.recycle, 0), R.id.txt_filename));
        // Search text "22" keeps one of the two voice rows, and clearing the search brings both
        // back.
        search(voice, "22");
        assertEquals(1, rows(voice, R.id.recycle));
        search(voice, "");
        assertEquals(2, rows(voice, R.id.recycle));

        row(voice, R.id.recycle, 0).findViewById(R.id.img_play).performClick();
        // players.get(0) is the first player created after the listener was set, the one made for
        // the first row.
        ShadowMediaPlayer playing = shadowOf(players.get(0));
        pumpUntil("playback", () -> playing.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(welcome), playing.getDataSource());

        // Playing the second row ends the first player (state END, reached by release) and shows
        // the failure toast, because setting the second file throws.
        row(voice, R.id.recycle, 1).findViewById(R.id.img_play).performClick();
        waitForToast("Unable to play this file.");
        assertEquals(ShadowMediaPlayer.State.END, playing.getState());
    }
}
