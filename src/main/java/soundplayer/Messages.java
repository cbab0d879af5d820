/*
 * Looks up interface texts by key in the soundplayer.messages bundle, which is loaded once when
 * the class is first used; a missing key gives the key between exclamation marks instead of an
 * exception.
 */
package soundplayer;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <p>
 * Titre : SoundPlayer
 * </p>
 * <p>
 * Description : les textes de l'interface, lus dans soundplayer/messages.properties
 * </p>
 */

public class Messages {

	private static final String         BUNDLE_NAME     = "soundplayer.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {

	}

	public static String getString(String key) {

		try

		{

			return RESOURCE_BUNDLE.getString(key);

		}

		catch (MissingResourceException e) {

			// Example: a missing key "Frame1.10" gives "!Frame1.10!".
			return '!' + key + '!';

		}

	}

}
