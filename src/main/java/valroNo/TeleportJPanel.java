/*
 * Shows a teleport form with world X, Y, Z and local x, y fields and OK and Cancel buttons, all
 * placed at fixed pixel positions. Cancel returns to the game panel through retourTeleport. OK
 * checks the fields and packs them into an eight-string array of signs and magnitudes. It hands
 * that array, with the current Monde, to Serialiseur.teleportation and then returns the same way.
 * The Monde used is the one given to the constructor or last passed to setMonde.
 */
package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TeleportJPanel extends JPanel implements ActionListener
	{
	private JLabel 		Xlbl=new JLabel("World X");
	private JTextField 	Xtxt=new JTextField("0");
	private JLabel 		Ylbl=new JLabel("World Y");
	private JTextField 	Ytxt=new JTextField("0");
	private JLabel 		Zlbl=new JLabel("World Z");
	private JTextField 	Ztxt=new JTextField("0");
	private JLabel 		xlbl=new JLabel("Local x");
	private JTextField 	xtxt=new JTextField("25");
	private JLabel 		ylbl=new JLabel("Local y");
	private JTextField 	ytxt=new JTextField("28");
	private ParcheminFond pfond=new ParcheminFond();
	private JButton 		okBtn=new JButton("OK");
	private JButton 		cancelBtn=new JButton("Cancel");
	private Monde 			monde;
	PanneauJeu jeuPan;
	public void setMonde(Monde monde) {this.monde=monde;}
	public TeleportJPanel(Monde world, PanneauJeu jeuPan)
		{
			// With a null layout, every component needs the explicit bounds set below, or it has
			// no size and does not show.
			setLayout(null);
			setBackground(Color.black);
			this.jeuPan=jeuPan;
			monde=world;
			okBtn.setBounds(35,130,100,20);
			add(okBtn);
			okBtn.addActionListener(this);
			cancelBtn.setBounds(35,155,100,20);
			add(cancelBtn);
			cancelBtn.addActionListener(this);
			Xlbl.setBounds 		(10, 10,70,20);
			Ylbl.setBounds 		(10, 30,70,20);
			Zlbl.setBounds 		(10, 50,70,20);
			xlbl.setBounds 		(10, 70,70,20);
			ylbl.setBounds 		(10, 90,70,20);
			Xtxt.setBounds		(80,10,70,20);
			Ytxt.setBounds		(80,30,70,20);
			Ztxt.setBounds		(80,50,70,20);
			xtxt.setBounds		(80,70,70,20);
			ytxt.setBounds		(80,90,70,20);
			add(Xlbl);add(Ylbl);add(Zlbl);
			add(xlbl);add(ylbl);add(Xtxt);
			add(Ytxt);add(Ztxt);add(xtxt);
			add(ytxt);
			Component [] comp=this.getComponents();
			// Colours every child green; the lines below set the buttons and fields back to black,
			// so only the labels stay green.
			for (int i=0;i<comp.length;i++)	comp[i].setForeground(Color.green);
			okBtn.setForeground(Color.black);
			cancelBtn.setForeground(Color.black);
			Xtxt.setForeground(Color.black);
			Ytxt.setForeground(Color.black);
			Ztxt.setForeground(Color.black);
			xtxt.setForeground(Color.black);
			ytxt.setForeground(Color.black);
		}
	public void actionPerformed(ActionEvent e)
		{
			Object source=e.getSource();
			if (source==cancelBtn) jeuPan.retourTeleport();
			// OK acts only when all five fields are filled and local x and y each lie in 10..89;
			// otherwise the panel stays open. Text that is not an integer makes Integer.valueOf
			// throw NumberFormatException out of this handler, so nothing is sent.
			if (   source==okBtn
					&& Xtxt.getText().compareTo("")!=0
				 && Ytxt.getText().compareTo("")!=0
				 && Ztxt.getText().compareTo("")!=0
				 && xtxt.getText().compareTo("")!=0
				 && ytxt.getText().compareTo("")!=0
				 && (Integer.valueOf(xtxt.getText())).intValue()>9
				 && (Integer.valueOf(ytxt.getText())).intValue()>9
				 && (Integer.valueOf(xtxt.getText())).intValue()<90
				 && (Integer.valueOf(ytxt.getText())).intValue()<90
				)
				{
					// Indexes 0/1, 2/3 and 4/5 hold the sign and absolute value of X, Y and Z; 6
					// and 7 hold local x and y. For X = -12 this gives "-" and "12"; 0 counts as
					// "+".
					String [] tstr = new String[8];
					if ((Integer.valueOf(Xtxt.getText())).intValue()<0) tstr[0]="-"; else tstr[0]="+";
					if ((Integer.valueOf(Ytxt.getText())).intValue()<0) tstr[2]="-"; else tstr[2]="+";
					if ((Integer.valueOf(Ztxt.getText())).intValue()<0) tstr[4]="-"; else tstr[4]="+";
					tstr[1]=Integer.toString(Math.abs((Integer.valueOf(Xtxt.getText())).intValue()));
					tstr[3]=Integer.toString(Math.abs((Integer.valueOf(Ytxt.getText())).intValue()));
					tstr[5]=Integer.toString(Math.abs((Integer.valueOf(Ztxt.getText())).intValue()));
					tstr[6]=Integer.toString((Integer.valueOf(xtxt.getText())).intValue());
					tstr[7]=Integer.toString((Integer.valueOf(ytxt.getText())).intValue());
					Serialiseur.teleportation(monde, tstr);
        	jeuPan.retourTeleport();}}
	}
