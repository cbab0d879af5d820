/*
 * Builds the main window from the command-line arguments, lays out its components and shows it.
 */
package soundplayer;

/**
 * <p>
 * Titre : SoundPlayer
 * </p>
 * <p>
 * Description : pour jouer des fichiers *.wav
 * </p>
 */

public class Application1 {

	// Lancer l'application : [URL [début [fin]]]

	public static void main(String[] args) {

		Frame1 frame = new Frame1(args);

		frame.validate();

		frame.setVisible(true);

	}

}
