/*
 * Lets the player name a saved character and load it into the running game, or back out. OK checks
 * that a matching entry exists under ./save. It then builds a fresh world and game panels if the
 * game has not been set up yet, and has Serialiseur.loadGame fill the world from the save; an
 * unknown name only prints a message. A successful load and Cancel both clear the game pause and
 * the panel's display flag on PanneauJeu.
 */
package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LoadGamePanel extends JPanel implements ActionListener
{
	JLabel nomLbl = new JLabel("Qui etes vous ?");
    private JTextField nomTxtF = new JTextField("");
    private JButton okBtn = new JButton("OK");
    private Monde monde;
    private ParcheminFond pfond = new ParcheminFond();
    JButton cancelBtn = new JButton("Annuler");
    PanneauJeu jeuPan;
    CryptRL leJeu;
    
    public LoadGamePanel(CryptRL game,PanneauJeu gamePan)
    {
		setBackground(Color.black);
		leJeu=game;
		jeuPan=gamePan;
		
		setLayout(null);
		
        nomLbl.setBounds(10,10,100,20);                 
        nomTxtF.setBounds(10,40,130,20);  
        okBtn.setBounds(40,70,100,20);
        cancelBtn.setBounds(40,95,100,20);
        
        add(nomLbl);                       
        add(nomTxtF);
        add(okBtn);
        add(cancelBtn);
        
        okBtn.addActionListener(this);
        cancelBtn.addActionListener(this);
        
        // Every child is first coloured green, then the buttons and the text field are set back to
        // black, which leaves only the label green.
        Component[] comp = this.getComponents();
    	for(int i=0;i<comp.length;i++)
    	{
    		comp[i].setForeground(Color.green);
    	}
    	
    	okBtn.setForeground(Color.black);
    	cancelBtn.setForeground(Color.black);
    	nomTxtF.setForeground(Color.black);
    }

    public void actionPerformed(ActionEvent e) 
    {
    	Object source = e.getSource();
    	
    	if(source == okBtn)
    	{
    		File fi = new File("./save/"+nomTxtF.getText());
    		// The non-empty check matters because an empty name resolves to the save folder
    		// itself, which passes exists whenever that folder is present.
    		if(fi.exists() && nomTxtF.getText().compareTo("")!=0)
    		{
	    		if(nomTxtF.getText().compareTo("")!=0)
	    		{
	    			// When jeuInit2 is false there is no world to load into yet. A Monde is built
	    			// with a placeholder character (empty names, every stat 0), the first terrain
	    			// is loaded, and the terrain and equipment panels are added, all before
	    			// loadGame overwrites the world state.
	    			if(leJeu.jeuInit2==false)
	    			{
			    		leJeu.monde = new Monde(jeuPan);
				    	leJeu.monde.perso=new Personnage(leJeu.monde,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
				    	jeuPan.resumestatsPanel.nomTxt.setText(leJeu.monde.perso.getNom());
				    	leJeu.monde.jeuPan=jeuPan;
				    	leJeu.chargementPremierTerrainPERSO("");
				    	
				    	jeuPan.terrainPanel = new TerrainPanel(leJeu);
						jeuPan.terrainPanel.setBounds(172,10,640,480);
				    	jeuPan.add(jeuPan.terrainPanel);
						jeuPan.equipementpanel = new EquipementPanel(leJeu);
						jeuPan.equipementpanel.setBounds(817,10,195,480);
						jeuPan.add(jeuPan.equipementpanel);
	    			}
			    	
					Serialiseur.loadGame(leJeu.monde,nomTxtF.getText());
	    		}
	    		
				// Unpausing comes after the load call, once the world holds the saved state.
				leJeu.pause = false;
				jeuPan.afficheLoadBol=false;
			}
    		else
    		{
    			// On failure the panel stays open with its flag still set, so the player can
    			// correct the name and press OK again.
    			jeuPan.messagesPanel.remplissageMessages("THIS CHARACTER DOES NOT EXIST",true,"white");
    			jeuPan.messagesPanel.remplissageMessages("CE PERSONNAGE N'EXISTE PAS",false,"white");
    		}
    	}
    	
    	if(source == cancelBtn)
    	{
    		leJeu.pause=false;
    		jeuPan.afficheLoadBol=false;
    		// Focus goes back to the game panel so that its key handling receives input again.
    		jeuPan.requestFocus();
    		jeuPan.repaint();
    	}
      	
    }
}
