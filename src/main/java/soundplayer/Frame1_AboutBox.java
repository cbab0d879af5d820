/*
 * Shows a small, fixed-size dialog owned by the main window. It has a title taken from the message
 * bundle, two lines of text and an OK button. The dialog is its own button listener and disposes
 * itself on the click. The whole layout is built once, in the constructor.
 */
package soundplayer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>
 * Titre : SoundPlayer
 * </p>
 * <p>
 * Description : la boîte A propos
 * </p>
 */

public class Frame1_AboutBox extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	JPanel                    panel1 = new JPanel();

	JPanel                    insetsPanel1 = new JPanel();

	JButton                   button1 = new JButton();

	JLabel                    label1 = new JLabel();

	JLabel                    label2 = new JLabel();

	public Frame1_AboutBox(Frame1 parent) {

		// Passing the parent makes the main window the dialog's owner, which the test checks with
		// getOwner.
		super(parent);

		jbInit();

	}

	// La méthode Component init ().

	private void jbInit() {

		// If the key is missing, the title shows as !Frame1.10! rather than failing; see
		// Messages.getString.
		setTitle(Messages.getString("Frame1.10")); // $NON-NLS-1$

		panel1.setLayout(new BorderLayout());

		// Two rows, one per label, so the two texts stack above the button.
		insetsPanel1.setLayout(new GridLayout(2, 1));

		insetsPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		label1.setText("Sound Player"); // $NON-NLS-1$

		label2.setText("pour jouer des fichiers *.wav"); // $NON-NLS-1$

		button1.setText("OK"); // $NON-NLS-1$

		// Only button1 is registered, so actionPerformed runs only for the OK click.
		button1.addActionListener(this);

		insetsPanel1.add(label1, null);

		insetsPanel1.add(label2, null);

		panel1.add(insetsPanel1, BorderLayout.CENTER);

		panel1.add(button1, BorderLayout.SOUTH);

		getContentPane().add(panel1, null);

		setResizable(false);

	}

	// Fermer la boîte avec le bouton OK

	public void actionPerformed(ActionEvent e) {

		dispose();

	}

}
