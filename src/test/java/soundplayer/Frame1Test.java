/*
 * Drives Frame1 through its buttons, slider and menu against a WAV file written once into a
 * temporary folder, then checks how many frames the counting line reports. played joins the player
 * thread before reading the count, so each check sees the final number. playing stops the player
 * the window starts from its arguments and starts a new one on the whole file.
 */
package soundplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Frame1 joue sur la carte son de stubs/, qui compte les trames jouées
public class Frame1Test {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	static String url; // 2 s à 8 kHz : 16000 trames

	@BeforeClass
	public static void writeWav() throws Exception {
		File file = folder.newFile("two.wav");
		// 8000 Hz, 8-bit mono gives one byte per frame, so 16000 zero bytes make 16000 frames, or
		// 2 s.
		AudioFormat format = new AudioFormat(8000, 8, 1, false, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), format, 16000),
				AudioFileFormat.Type.WAVE, file);
		url = file.toURI().toString();
	}

	static long played(Frame1 frame) throws InterruptedException {
		frame.player.join();
		return frame.player.line.getLongFramePosition();
	}

	// le lecteur de départ ne joue que 0,1 s
	static Frame1 playing() {
		// Starting at 1.9 s of a 2 s file means the first player plays at most 800 frames before
		// stop and play replace it.
		Frame1 frame = new Frame1(new String[] { url, "1.9" });
		frame.jButton_stop.doClick();
		frame.jButton_play.doClick();
		return frame;
	}

	@Test
	public void noArgumentPlaysTestWav() throws Exception {
		Frame1 frame = new Frame1(new String[0]);
		assertTrue(frame.jButton_stop.isEnabled() && frame.jButton_suspend.isEnabled());
		assertFalse(frame.jButton_play.isEnabled());
		// With no URL, the count comes from the window's default file, not from the two-second
		// file written above.
		assertEquals(20000, played(frame));
	}

	@Test
	public void startAndEndTimesPlayThatExtract() throws Exception {
		// 0.5 to 1.5 s is 1 s, or 8000 frames. A start of 1.5 s with no end runs to the 2 s end:
		// 0.5 s, or 4000 frames.
		assertEquals(8000, played(new Frame1(new String[] { url, "0.5", "1.5" })));
		assertEquals(4000, played(new Frame1(new String[] { url, "1.5" })));
	}

	@Test
	public void badTimeLeavesTheWindowWithNoPlayer() {
		// "x" is not a number, so no player is created and the play button keeps its label.
		Frame1 frame = new Frame1(new String[] { url, "x" });
		assertNull(frame.player);
		assertEquals("Lecture", frame.jButton_play.getText());
	}

	@Test
	public void playPlaysTheWholeFile() throws Exception {
		assertEquals(16000, played(playing()));
	}

	@Test
	public void suspendSwitchesItsLabel() throws Exception {
		Frame1 frame = playing();
		frame.jButton_suspend.doClick();
		assertEquals("Reprendre", frame.jButton_suspend.getText());
		frame.jButton_suspend.doClick();
		assertEquals("Pause", frame.jButton_suspend.getText());
		frame.jButton_stop.doClick();
	}

	@Test
	public void stopEndsPlaybackAtOnce() throws Exception {
		Frame1 frame = playing();
		// The sleep lets playback run for about 0.3 s, so stop cuts a write in progress. Stop
		// after pause must still end the thread, which isAlive checks right after the click.
		Thread.sleep(300);
		frame.jButton_suspend.doClick();
		frame.jButton_stop.doClick();
		assertFalse(frame.player.isAlive());
		assertTrue(played(frame) < 16000);
		assertTrue(frame.jButton_play.isEnabled());
		assertEquals("Pause", frame.jButton_suspend.getText());
	}

	@Test
	public void sliderReleasedAtOnePlaysFromOneSecond() throws Exception {
		Frame1 frame = new Frame1(new String[] { url });
		SoundPlayer first = frame.player;
		// setValue alone sends no mouse event, so the release is dispatched by hand. Value 1 means
		// 1 s, leaving 1 s, or 8000 frames, for the new player. The first player was cut short
		// below 16000.
		frame.jSlider1.setValue(1);
		frame.jSlider1.dispatchEvent(new MouseEvent(frame.jSlider1, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false));
		assertTrue(first.line.getLongFramePosition() < 16000);
		assertEquals(8000, played(frame));
	}

	@Test
	public void missingFileLetsNoExceptionOut() throws Exception {
		Throwable[] thrown = { null };
		// Records any exception that ends another thread, such as a player thread. Exceptions from
		// the button listeners reach the test directly, because doClick runs them on this thread.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		Frame1 frame = new Frame1(new String[] { "file:/no/such.wav" });
		frame.jButton_stop.doClick();
		frame.jButton_play.doClick();
		frame.jButton_stop.doClick();
		assertNull(thrown[0]);
	}

	@Test(timeout = 10000)
	public void aboutOpensOverTheFrameAndOkClosesIt() throws Exception {
		Frame1 frame = new Frame1(new String[] { url, "x" });
		// The click is posted to the event thread so this thread stays free to poll the windows.
		// The loop spins until the dialog shows, bounded by the 10 s timeout.
		SwingUtilities.invokeLater(frame.jMenuHelpAbout::doClick);
		Frame1_AboutBox box = null;
		while (box == null)
			for (Window window : Window.getWindows())
				if (window instanceof Frame1_AboutBox && window.isShowing())
					box = (Frame1_AboutBox) window;
		assertSame(frame, box.getOwner());
		// invokeAndWait ensures dispose has run before isShowing is checked.
		SwingUtilities.invokeAndWait(box.button1::doClick);
		assertFalse(box.isShowing());
	}
}
