/*
 * Lines from this mixer make no sound: write waits about as long as the frames would take to play
 * and counts them as played.
 */
package soundcard;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Stand-in for a sound card, for machines that have none (tests and the README's start here).
 * Registered in META-INF/services, it gives one default Mixer whose SourceDataLine takes any PCM
 * format at its real-time rate, makes no sound and counts the frames it took. Never in the jar.
 */

public class SoundCard extends MixerProvider {

	static final Mixer.Info INFO  = new Mixer.Info("SoundCard", "stubs", "stand-in sound card", "1.0") {
	                              };

	static final Mixer      MIXER = new Card();

	public Mixer.Info[] getMixerInfo() {

		return new Mixer.Info[] { INFO };

	}

	// null demande le mixeur par défaut

	public Mixer getMixer(Mixer.Info info) {

		if (info != null && info != INFO)

			throw new IllegalArgumentException("Mixer not supported: " + info);

		return MIXER;

	}

	static class Card implements Mixer {

		static final Line.Info LINE = new Line.Info(SourceDataLine.class);

		public Mixer.Info getMixerInfo() {

			return INFO;

		}

		public boolean isLineSupported(Line.Info info) {

			return info.getLineClass() == SourceDataLine.class;

		}

		public Line getLine(Line.Info info) {

			if (!isLineSupported(info))

				throw new IllegalArgumentException("Line not supported: " + info);

			return new PlaybackLine();

		}

		public Line.Info[] getSourceLineInfo() { return new Line.Info[] { LINE }; }

		public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }

		public Line.Info[] getSourceLineInfo(Line.Info info) { return isLineSupported(info) ? getSourceLineInfo() : getTargetLineInfo(); }

		public Line.Info[] getTargetLineInfo(Line.Info info) { return new Line.Info[0]; }

		public int getMaxLines(Line.Info info) { return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0; }

		/**
		 * This always lists no lines, unlike a real mixer, which returns its open source lines.
		 */
		public Line[] getSourceLines() { return new Line[0]; }

		public Line[] getTargetLines() { return new Line[0]; }

		public void synchronize(Line[] lines, boolean maintainSync) { throw new IllegalArgumentException(); }

		public void unsynchronize(Line[] lines) { throw new IllegalArgumentException(); }

		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }

		public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }

		public void open() { }

		public void close() { }

		public boolean isOpen() { return true; }

		public Control[] getControls() { return new Control[0]; }

		public boolean isControlSupported(Control.Type control) { return false; }

		public Control getControl(Control.Type control) { throw new IllegalArgumentException(); }

		public void addLineListener(LineListener listener) { }

		public void removeLineListener(LineListener listener) { }

	}

	// La ligne : write dure le temps que les trames sonneraient

	static class PlaybackLine implements SourceDataLine {

		AudioFormat format;

		boolean     open, running;

		long        frames, flushes;

		public void open(AudioFormat format, int bufferSize) {

			open(format);

		}

		public void open(AudioFormat format) {

			if (!format.getEncoding().toString().startsWith("PCM"))

				throw new IllegalArgumentException("not PCM: " + format);

			this.format = format;

			open = true;

		}

		/**
		 * A length that is not a whole number of frames is cut down to whole frames here, where a
		 * real SourceDataLine throws IllegalArgumentException.
		 */
		public synchronized int write(byte[] b, int off, int len) {

			int wanted = len / format.getFrameSize(), taken = 0;

			long begin = System.nanoTime(), flush = flushes;

			while (open && running && flush == flushes && taken < wanted) {

				try {

					wait(Math.max(1, (long) ((wanted - taken) * 1000 / format.getFrameRate())));

				} catch (InterruptedException e) {

					break;

				}

				taken = (int) Math.min(wanted, (System.nanoTime() - begin) * format.getFrameRate() / 1e9);

			}

			frames += taken;

			return taken * format.getFrameSize();

		}

		public synchronized void start() { running = true; }

		public synchronized void stop() { running = false; notifyAll(); }

		public synchronized void flush() { flushes++; notifyAll(); }

		public synchronized void close() { open = running = false; notifyAll(); }

		/**
		 * This returns at once, where a real line blocks until its buffer has played; here write
		 * has already taken the playing time.
		 */
		public void drain() { }

		public boolean isOpen() { return open; }

		public boolean isRunning() { return running; }

		public boolean isActive() { return running; }

		public AudioFormat getFormat() { return format; }

		public int getBufferSize() { return 0; }

		public int available() { return 0; }

		public synchronized int getFramePosition() { return (int) frames; }

		public synchronized long getLongFramePosition() { return frames; }

		public long getMicrosecondPosition() { return (long) (getLongFramePosition() * 1e6 / format.getFrameRate()); }

		public float getLevel() { return -1; }

		public Line.Info getLineInfo() { return new DataLine.Info(SourceDataLine.class, format); }

		public void open() { open(format); }

		public Control[] getControls() { return new Control[0]; }

		public boolean isControlSupported(Control.Type control) { return false; }

		public Control getControl(Control.Type control) { throw new IllegalArgumentException(); }

		public void addLineListener(LineListener listener) { }

		public void removeLineListener(LineListener listener) { }

	}

}
