/*
 * Shows a fixed-size Swing window that plays a sound file given by a URL through a SoundPlayer
 * object, with play, suspend and stop buttons and a position slider. The constructor builds the
 * widgets, reads the URL and optional start and end times from its arguments, then starts a first
 * player at once. Play and a slider release each create a fresh SoundPlayer from the same
 * soundFile, and stop ends the current one. The small adapter classes at the end each forward one
 * listener callback to the matching package-private handler on the frame, and every handler keeps
 * the three buttons' enabled states in step.
 */
package soundplayer;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *
 * <p>
 * Titre : SoundPlayer
 * </p>
 * <p>
 * Description : pour jouer des fichiers *.wav
 * </p>
 */

public class Frame1 extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * The suspend button compares its own current label with this string to choose which label to
	 * show next; stop and slider release put this label back.
	 */
	private final String    STR_SUSPEND = Messages.getString("Frame1.0"); //$NON-NLS-1$

	/**
	 * Read again by every new SoundPlayer that play and slider release create, so they all replay
	 * the same file.
	 */
	URL                     soundFile;

	float                   startTime   = 0;                             // début

	// de la
	// lecture
	float                   endTime     = -1f;                           // position

	// finale
	// , -1

	// correspond

	// à la fin
	// du
	// fichier
	JPanel                  contentPane;

	JMenuBar                jMenuBar1 = new JMenuBar();

	JMenu                   jMenuFile = new JMenu();

	JMenuItem               jMenuFileExit = new JMenuItem();

	JMenu                   jMenuHelp = new JMenu();

	JMenuItem               jMenuHelpAbout = new JMenuItem();

	ImageIcon               image1;

	ImageIcon               image2;

	ImageIcon               image3;

	JLabel                  statusBar = new JLabel();

	BorderLayout            borderLayout1 = new BorderLayout();

	JPanel                  jPanel1 = new JPanel();                     // il

	// contient les
	// butons
	JButton                 jButton_play = new JButton();

	JSlider                 jSlider1 = new JSlider();                    // pour

	// afficher

	// l'évolution
	// de l'extrait
	// sonore
	JButton                 jButton_suspend = new JButton();

	JButton                 jButton_stop = new JButton();

	/**
	 * Replaced by a new instance on each play and slider release rather than restarted, and still
	 * referenced after stop.
	 */
	SoundPlayer             player;

	JPanel                  jPanel2 = new JPanel();                     // il

	// contient le
	// slider
	BorderLayout            borderLayout2 = new BorderLayout();

	FlowLayout              flowLayout1 = new FlowLayout();

	Border                  border1;

	Border                  border2;

	Border                  border3;

	JPanel                  jPanel3 = new JPanel();

	JLabel                  jLabel_time_start = new JLabel();

	JLabel                  jLabel_time_end = new JLabel();

	BorderLayout            borderLayout3 = new BorderLayout();

	Border                  border4;

	// Construire le cadre

	public Frame1(String[] args) {

		// Enabling window events lets processWindowEvent receive WINDOW_CLOSING even though no
		// WindowListener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		try

		{

			jbInit();

			// With no arguments the default URL is used; with more, args[0] is the URL, args[1]
			// the start and args[2] the end.
			if (args.length == 0) {

				soundFile = new URL("file:test.wav"); // $NON-NLS-1$ // par défaut

				// nous lisons

				// le fichier

				// "test.wav"

			} else {

				soundFile = new URL(args[0]);

				// Example: {"file:a.wav", "2.5", "10"} gives startTime 2.5 and endTime 10. Two
				// arguments, or more than three, set only startTime, so endTime stays -1.
				if (args.length == 3) {

					endTime = Float.parseFloat(args[2]);

					startTime = Float.parseFloat(args[1]);

				} else if (args.length > 1)

					startTime = Float.parseFloat(args[1]);

			}

			// The start and end times are set after init and before start, so the first run plays
			// only that range; later players built by play get neither.
			player = new SoundPlayer(soundFile, null);

			player.init();

			player.setTime(startTime);

			player.setEndTime(endTime);

			player.start();

			// These override the initial button states set in jbInit, because playback is already
			// running once the player starts.
			jButton_play.setEnabled(false);

			jButton_stop.setEnabled(true);

			jButton_suspend.setEnabled(true);

		}

		catch (Exception e) {

			// A bad URL or an unparsable number ends up here after jbInit has run, so the window
			// still opens with jbInit's button states.
			e.printStackTrace();

		}

	}

	// La méthode Component init ().

	private void jbInit() throws Exception {

		image1 = new ImageIcon(Frame1.class.getResource("openFile.png")); // $NON-NLS-1$

		image2 = new ImageIcon(Frame1.class.getResource("closeFile.png")); // $NON-NLS-1$

		image3 = new ImageIcon(Frame1.class.getResource("help.png")); // $NON-NLS-1$

		contentPane = (JPanel) getContentPane();

		// ///Les bords /////

		border1 = BorderFactory.createEmptyBorder(10, 0, 0, 0);

		border2 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

		border3 = BorderFactory.createEmptyBorder(0, 0, 40, 0);

		border4 = BorderFactory.createEtchedBorder(Color.white, new Color(

		142, 142, 142));

		contentPane.setLayout(borderLayout1);

		setResizable(false);

		// The size is fixed and setResizable(false) above keeps it, so the 400 by 142 layout is
		// never recomputed for a larger window.
		setSize(new Dimension(400, 142));

		setTitle("Sound Player"); // $NON-NLS-1$

		statusBar.setBorder(border4);

		statusBar.setText(" ");

		jMenuFile.setText(Messages.getString("Frame1.7")); // $NON-NLS-1$

		jMenuFileExit

		.setText(Messages.getString("Frame1.8")); // $NON-NLS-1$

		jMenuFileExit.addActionListener(new Frame1_jMenuFileExit_ActionAdapter(

		this));

		jMenuHelp.setText(Messages.getString("Frame1.9")); // $NON-NLS-1$

		jMenuHelpAbout.setText(Messages.getString("Frame1.10")); // $NON-NLS-1$

		jMenuHelpAbout

		.addActionListener(new Frame1_jMenuHelpAbout_ActionAdapter(this));

		jButton_play.setText(Messages.getString("Frame1.11")); // $NON-NLS-1$

		jButton_play.addActionListener(new Frame1_jButton_play_actionAdapter(

		this));

		jButton_suspend

		.setText(STR_SUSPEND);

		jButton_suspend

		.addActionListener(new Frame1_jButton_suspend_actionAdapter(this));

		jButton_stop.setText(Messages.getString("Frame1.12")); // $NON-NLS-1$

		jButton_stop.addActionListener(new Frame1_jButton_stop_actionAdapter(

		this));

		jSlider1.addMouseListener(new Frame1_jSlider1_mouseAdapter(this));

		jPanel2.setLayout(borderLayout2);

		jPanel1.setLayout(flowLayout1);

		jSlider1.setInverted(false);

		jSlider1.setPaintLabels(true);

		jSlider1.setBorder(border2);

		jSlider1.setOpaque(false);

		jSlider1.addChangeListener(new Frame1_jSlider1_changeAdapter(this));

		jPanel2.setAlignmentX(0.5f);

		jPanel2.setBorder(border1);

		jLabel_time_start.setText("00:00"); // $NON-NLS-1$

		jLabel_time_end.setText("00:00"); // $NON-NLS-1$

		jPanel3.setLayout(borderLayout3);

		contentPane.setPreferredSize(new Dimension(200, 91));

		contentPane.setToolTipText("");

		contentPane.setVerifyInputWhenFocusTarget(true);

		jMenuFile.add(jMenuFileExit);

		jMenuHelp.add(jMenuHelpAbout);

		jMenuBar1.add(jMenuFile);

		jMenuBar1.add(jMenuHelp);

		setJMenuBar(jMenuBar1);

		contentPane.add(statusBar, BorderLayout.SOUTH);

		contentPane.add(jPanel2, BorderLayout.CENTER);

		jPanel2.add(jPanel1, BorderLayout.SOUTH);

		jPanel1.add(jButton_play, null);

		jPanel1.add(jButton_suspend, null);

		jPanel1.add(jButton_stop, null);

		jPanel2.add(jSlider1, BorderLayout.CENTER);

		jPanel2.add(jPanel3, BorderLayout.NORTH);

		jPanel3.add(jLabel_time_start, BorderLayout.WEST);

		jPanel3.add(jLabel_time_end, BorderLayout.EAST);

		// The initial state allows only play; the constructor changes this once the first player
		// has been started.
		jSlider1.setValue(0);

		jButton_play.setEnabled(true);

		jButton_stop.setEnabled(false);

		jButton_suspend.setEnabled(false);

		// Closing does nothing by default, so the exit happens only through processWindowEvent's
		// call to the Exit menu handler.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

	}

	// ///////////////////

	// le code doit être

	// résoudre l'action

	// soumis par chaque composant

	// ///////////////////

	// Le menu Fichier : Quitter action

	public void jMenuFileExit_actionPerformed(ActionEvent e) {

		// Ends the whole JVM, not just the window, so any player still running stops with it; the
		// event argument is ignored, which lets processWindowEvent pass null.
		System.exit(0);

	}

	// Le menu Aide a propos d'action

	public void jMenuHelpAbout_actionPerformed(ActionEvent e) {

		Frame1_AboutBox dlg = new Frame1_AboutBox(this);

		Dimension dlgSize = dlg.getPreferredSize();

		Dimension frmSize = getSize();

		Point loc = getLocation();

		// Centres the dialog over the frame. Example: a frame 400 by 142 at (50, 60) and a dialog
		// preferring 300 by 100 gives x = (400-300)/2+50 = 100 and y = (142-100)/2+60 = 81.
		dlg.setLocation(

		(frmSize.width - dlgSize.width) / 2 + loc.x,

		(frmSize.height - dlgSize.height) / 2 + loc.y);

		// Being modal, setVisible returns only when the dialog is closed.
		dlg.setModal(true);

		dlg.pack();

		dlg.setVisible(true);

	}

	// Quitter l'application à la fermeture de la fenêtre

	protected void processWindowEvent(WindowEvent e) {

		super.processWindowEvent(e);

		// The superclass runs first so registered listeners still see the event before the
		// application exits.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {

			jMenuFileExit_actionPerformed(null);

		}

	}

	// Jouer la chanson

	void jButton_play_actionPerformed(ActionEvent e) {

		if (player != null) {

			try

			{

				// The new player is created only after join returns on the previous one. This call
				// runs on the event thread, so the window does not respond while it waits.
				player.join();

			}

			catch (InterruptedException ex) {

				ex.printStackTrace();

			}

		}

		jButton_play.setEnabled(false);

		jButton_stop.setEnabled(true);

		jButton_suspend.setEnabled(true);

		// No setTime or setEndTime is applied here, unlike in the constructor and slider release.
		player = new SoundPlayer(soundFile, null);

		player.init();

		player.start();

	}

	// seulement utilisé pour les signes

	void jButton_suspend_actionPerformed(ActionEvent e) {

		// Only the button label changes between STR_SUSPEND and the "Frame1.16" message; the
		// player object itself is not called here.
		if (player != null) {

			if (((JButton) e.getSource()).getText().compareTo(

			STR_SUSPEND) == 0)

				((JButton) e.getSource()).setText(Messages.getString("Frame1.16")); // $NON-NLS-1$

			else

				((JButton) e.getSource()).setText(STR_SUSPEND);

		}

		// The suspend button's enabled state is left as it was.
		jButton_play.setEnabled(false);

		jButton_stop.setEnabled(true);

	}

	// La lecture arrêtée

	void jButton_stop_actionPerformed(ActionEvent e) {

		try

		{

			// Stopping needs an existing player; the buttons that lead here are enabled only after
			// one has been created.
			player.myStop();

		}

		catch (InterruptedException | IOException e1) {

			e1.printStackTrace();

		}

		jButton_play.setEnabled(true);

		// The label is reset so the next session starts with the suspend wording, whatever state
		// it was left in.
		jButton_suspend

		.setText(STR_SUSPEND);

		jButton_suspend.setEnabled(false);

		jButton_stop.setEnabled(false);

	}

	// Modifiez la position de la lecture du thread

	void jSlider1_mouseReleased(MouseEvent e) {

		// signaler une modification en temps réel

		if (player != null) {

			try

			{

				// The current player thread is stopped at once, so that the new position plays now.
				player.myStop();

			}

			catch (InterruptedException | IOException ex) {

				ex.printStackTrace();

			}

		}

		// Seeking always leaves playback running, so the buttons take the same states as after
		// play, and the suspend label goes back to its default.
		jButton_play.setEnabled(false);

		jButton_suspend

		.setText(STR_SUSPEND);

		jButton_suspend.setEnabled(true);

		jButton_stop.setEnabled(true);

		player = new SoundPlayer(soundFile, null);

		player.init();

		// The slider's integer value is passed directly as the start time; the slider's range is
		// not set anywhere in this file.
		player.setTime(jSlider1.getValue());

		player.start();

	}

	// jSlider1_stateChanged non utilisé

	void jSlider1_stateChanged(ChangeEvent e) {

	}

	// jSlider1_mousePressed non utilisé pour le moment

	void jSlider1_mousePressed(MouseEvent e) {

	}

}

/**
 * Forwards the Exit menu item's action to the frame; the other adapters below follow the same
 * pattern for their own component.
 */
class Frame1_jMenuFileExit_ActionAdapter implements ActionListener {

	Frame1 adaptee;

	Frame1_jMenuFileExit_ActionAdapter(Frame1 adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jMenuFileExit_actionPerformed(e);

	}

}

class Frame1_jMenuHelpAbout_ActionAdapter implements ActionListener {

	Frame1 adaptee;

	Frame1_jMenuHelpAbout_ActionAdapter(Frame1 adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jMenuHelpAbout_actionPerformed(e);

	}

}

class Frame1_jButton_play_actionAdapter implements ActionListener {

	Frame1 adaptee;

	Frame1_jButton_play_actionAdapter(Frame1 adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jButton_play_actionPerformed(e);

	}

}

class Frame1_jButton_suspend_actionAdapter implements ActionListener {

	Frame1 adaptee;

	Frame1_jButton_suspend_actionAdapter(Frame1 adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jButton_suspend_actionPerformed(e);

	}

}

class Frame1_jButton_stop_actionAdapter implements ActionListener {

	Frame1 adaptee;

	Frame1_jButton_stop_actionAdapter(Frame1 adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jButton_stop_actionPerformed(e);

	}

}

/**
 * Only press and release are forwarded; the handler for press has an empty body, so seeking
 * happens on release alone.
 */
class Frame1_jSlider1_mouseAdapter extends MouseAdapter {

	Frame1 adaptee;

	Frame1_jSlider1_mouseAdapter(Frame1 adaptee) {

		this.adaptee = adaptee;

	}

	public void mouseReleased(MouseEvent e) {

		adaptee.jSlider1_mouseReleased(e);

	}

	public void mousePressed(MouseEvent e) {

		adaptee.jSlider1_mousePressed(e);

	}

}

/**
 * Fires on every slider value change, including the setValue(0) in jbInit, but its handler has an
 * empty body.
 */
class Frame1_jSlider1_changeAdapter implements ChangeListener {

	Frame1 adaptee;

	Frame1_jSlider1_changeAdapter(Frame1 adaptee) {

		this.adaptee = adaptee;

	}

	public void stateChanged(ChangeEvent e) {

		adaptee.jSlider1_stateChanged(e);

	}

}
