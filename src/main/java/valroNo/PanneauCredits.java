package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Fenetre des credits (menu Help > Credits). Elle s'affiche d'elle-meme, l'appelant ne garde pas
 * de reference. La fermer ne ferme que cette fenetre, le jeu continue.
 */
class PanneauCredits extends JFrame implements ActionListener
{
private JPanel fond = new JPanel();
private JLabel logoLbl = new JLabel(new ImageIcon("./imagesGUI/logo.gif"));
private JLabel titreLbl = new JLabel("CRYPTRL");
private JLabel auteurLbl = new JLabel("Author: Alex Martin");
private JLabel anneeLbl = new JLabel("2006");
private JLabel javaLbl = new JLabel("JAVA 1.5");
private JButton okBtn = new JButton("OK");
private Font police = new Font("Dialog", Font.BOLD, 12);

public PanneauCredits()
{
 Container c = this.getContentPane();
 // Every bound is hand-placed to fit the 340x300 window set below.
 fond.setLayout(null);
 fond.setBackground(Color.black);
 logoLbl.setBounds(10,10,310,100);
 titreLbl.setBounds(10,120,310,20);
 auteurLbl.setBounds(10,145,310,20);
 anneeLbl.setBounds(10,170,310,20);
 javaLbl.setBounds(10,195,310,20);
 okBtn.setBounds(115,230,100,20);
 fond.add(logoLbl);
 fond.add(titreLbl);
 fond.add(auteurLbl);
 fond.add(anneeLbl);
 fond.add(javaLbl);
 fond.add(okBtn);
 okBtn.addActionListener(this);
 // labels en vert, le bouton reste noir
 Component [] comp=fond.getComponents();
 // This loop also covers the button, which is why the button's foreground is reset just after.
 for (int i=0;i<comp.length;i++){comp[i].setForeground(Color.green);comp[i].setFont(police);}
 okBtn.setForeground(Color.black);
 c.add(fond);

 // la fenetre principale est en EXIT_ON_CLOSE : ici on ne ferme que les credits
 setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
 setTitle("Credits");
 setSize(340,300);
 // The window shows itself once everything is laid out, so the caller needs no reference.
 setVisible(true);
}

public void actionPerformed(ActionEvent e)
{
 // Disposing frees only this window, as the close button does.
 if(e.getSource()==okBtn) dispose();
}
}
