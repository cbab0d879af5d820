/*
 * Plays a sound URL on a Java Sound line in its own thread. The caller constructs it, calls init
 * to open the stream and the line, may set start and end times in seconds, and then starts the
 * thread. run copies bytes from the stream to the line until the end time, the end of the stream
 * or myStop. If init failed, line is null and run returns at once. myStop is called from another
 * thread and waits for run to finish.
 */
package soundplayer;

import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;

/**
 * <p>
 * Titre : SoundPlayer
 * </p>
 * <p>
 * Description : le thread qui joue un fichier *.wav sur une ligne de Java Sound
 * </p>
 */

public class SoundPlayer extends Thread {

	URL              soundFile;

	Mixer.Info       mixerInfo;                                          // null : le mixeur par défaut

	AudioInputStream stream;

	SourceDataLine   line;                                               // null si init a échoué

	float            startTime = 0;                                      // début, en secondes

	float            endTime   = -1f;                                    // fin, -1 pour la fin du fichier

	/**
	 * volatile because myStop sets it from another thread while the loop in run reads it.
	 */
	volatile boolean stopped   = false;

	public SoundPlayer(URL soundFile, Mixer.Info mixerInfo) {

		this.soundFile = soundFile;

		this.mixerInfo = mixerInfo;

	}

	// Ouvrir le fichier et la ligne ; en cas d'échec le thread ne joue rien

	public void init() {

		try

		{

			stream = AudioSystem.getAudioInputStream(soundFile);

			line = AudioSystem.getSourceDataLine(stream.getFormat(), mixerInfo);

			line.open(stream.getFormat());

		}

		catch (Exception e) {

			e.printStackTrace();

			line = null;

		}

	}

	public void setTime(float seconds) {

		startTime = seconds;

	}

	public void setEndTime(float seconds) {

		endTime = seconds;

	}

	// Jouer de startTime à endTime

	public void run() {

		if (line == null)

			return;

		AudioFormat format = stream.getFormat();

		int frameSize = format.getFrameSize();

		// This counts bytes, not frames. For 8 kHz, 8-bit mono (frame size 1), start 0.5 and end
		// 1.5 give 1 × 8000 × 1 = 8000 bytes. A negative end means no limit.
		long remaining = endTime < 0 ? Long.MAX_VALUE : (long) ((endTime - startTime) * format.getFrameRate()) * frameSize;

		byte[] buffer = new byte[1024 * frameSize];

		try

		{

			// Seconds are turned into whole frames (truncated) before being multiplied by
			// frameSize, so the skip is always frame-aligned.
			stream.skip((long) (startTime * format.getFrameRate()) * frameSize);

			line.start();

			int n;

			// Each read is capped at remaining, so playback stops exactly at the end time. The
			// loop also ends when read returns -1 at the end of the stream.
			while (!stopped && remaining > 0 && (n = stream.read(buffer, 0, (int) Math.min(buffer.length, remaining))) > 0) {

				line.write(buffer, 0, n);

				remaining -= n;

			}

			line.drain();

		}

		catch (IOException e) {

			e.printStackTrace();

		}

		line.close();

	}

	// Arrêter la lecture tout de suite, attendre la fin du thread et fermer le fichier

	public void myStop() throws InterruptedException, IOException {

		stopped = true;

		// Closing the line first makes a write in progress return early, so run leaves its loop
		// and join does not wait for the rest of the file.
		if (line != null)

			line.close();

		// Joining before closing the stream means run is no longer reading it when it is closed.
		join();

		if (stream != null)

			stream.close();

	}

}
