/*
 * Shows the strategic world map as an overlay while the game is paused, with a legend, coordinate
 * and name labels, and a close button. on() pauses both the game and the world, takes keyboard
 * focus and rebuilds the set of surface cells the character has visited from the zip files in its
 * save folder. off(), reached through the button or Esc, clears that set, hides the panel and
 * unpauses. The terrain colours are kept here so that the legend and map panels, which both
 * receive this panel, draw with the same palette.
 */
package valroNo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MapInGamePanel extends JPanel implements ActionListener,KeyListener
{
	Color col_PREDEFINED = Color.red;
	Color col_UNKNOWN = Color.black;
	Color col_PLAINE = new Color(189,183,107);//darkkhaki
	Color col_FORET = Color.green;
	Color col_MONTAGNE = new Color(255,255,224);//lightyellow
	Color col_DESERT = new Color(218,165,32);
	Color col_COTE = new Color(175,238,238);
	Color col_MER = Color.blue;
	Color col_MARAIS = new Color(60,179,113);
	
	int mapSize=100;
	CryptRL game;
	JButton closeBtn = new JButton("OK (esc)");
	LegendPanel_GAME legend;
	StratTerrain_GAME stratTerrain;
	JLabel xCoordLabel = new JLabel("X");
	JLabel yCoordLabel = new JLabel("Y");
	JLabel xCoordVal = new JLabel("0");
	JLabel yCoordVal = new JLabel("0");
	JLabel nom = new JLabel("nom");
	JLabel name = new JLabel("name");
	
	public MapInGamePanel(CryptRL game)
	{
		this.game=game;
		
		setLayout(null);
		
		xCoordLabel.setBounds(10, 430, 30, 20);
		yCoordLabel.setBounds(10, 455, 30, 20);
		xCoordVal.setBounds(45, 430, 100, 20);
		yCoordVal.setBounds(45, 455, 100, 20);
		
		
		add(xCoordLabel);
		add(yCoordLabel);
		add(xCoordVal);
		add(yCoordVal);
		
		nom.setBounds(10, 480, 200, 20);
		name.setBounds(10, 505, 200, 20);
		
		add(nom);
		add(name);
		
		closeBtn.setBounds(10, 5, 100, 20);
		add(closeBtn);
		closeBtn.addActionListener(this);
		
		legend = new LegendPanel_GAME(this);
		legend.setBounds(10, 30, 200, 400);
		add(legend);
		
		stratTerrain = new StratTerrain_GAME(this);
		stratTerrain.setBounds(215, 30, 600, 600);
		add(stratTerrain);
		
		// The panel listens to its own keys, which only arrive after on() has requested focus.
		addKeyListener(this);
		
		setBackground(new Color(201,202,169));
	}

	public void off()
	{
		// Because the set is cleared here, it holds data only while the map is open; on() rebuilds
		// it on every opening.
		hmVisited.clear();
		
		setVisible(false);
		game.pause=false;
		game.monde.mondePause=false;
		// jeuPan may be null, and then focus is left where it is.
		if(game.monde.jeuPan!=null)
		{
			game.monde.jeuPan.requestFocus();
		}
	}
	
	public void on()
	{
		setVisible(true);
		game.pause=true;
		game.monde.mondePause=true;
		requestFocus();
		recupLISTMAPSVISITEES();
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
    	
    	if(source==closeBtn)
    	{
    		off();
    	}
	}
	
	@Override
	public void keyPressed(KeyEvent e)
	{
		// Key char 27 is Esc; the isVisible check ignores presses while the panel is hidden.
		if(isVisible() && e.getKeyChar()==27)
		{
			off();
		}
	}
	@Override
	public void keyReleased(KeyEvent e)
	{
	}
	@Override
	public void keyTyped(KeyEvent e)
	{
	}
	
	/**
	 * Keys look like x12y7 and every value is a blank string, so only the presence of a key
	 * matters.
	 */
	HashMap hmVisited = new HashMap();
	File[] list;
	
	public void recupLISTMAPSVISITEES()
	{
		list = new File[0];
		recupListFichiers(new File("./save/"+game.monde.perso.getNom()));
		
		hmVisited.clear();
		
		// list holds whatever the last recursive call saw; it is empty if the folder is missing.
		for(int i=0;i<list.length;i++)
    	{
    		// seul le nom du fichier est analysé, le chemin contient le nom du personnage
    		String stFullURL = list[i].getName();
    		// Coordinates are cut between the first x, y and z and the .zip suffix: x12y7z0.zip
    		// gives 12, 7 and 0, and the key x12y7. A name missing any of these markers, or with a
    		// non-numeric z part, makes substring or parseInt throw.
    		int indX = stFullURL.indexOf("x");
    		int indY = stFullURL.indexOf("y");
    		int indZ = stFullURL.indexOf("z");
    		int indzip = stFullURL.indexOf(".zip");
			String valX = stFullURL.substring(indX+1,indY);
			String valY = stFullURL.substring(indY+1,indZ);
			String valZ = stFullURL.substring(indZ+1,indzip);
			int zInt = Integer.parseInt(valZ);
    		
    		// Only level 0 saves are recorded, so deeper levels at the same x,y add no cells.
    		if(zInt==0)
    		{
    			hmVisited.put("x"+valX+"y"+valY," ");
    		}
    	}
	}
	
	public void recupListFichiers(File repertoire)
    {
        // The filter is built with "zip"; whatever it accepts becomes the new content of list.
        FilenameFilter filter = new FiltreFichier("zip");

        if (repertoire.isDirectory()) 
        {
            list = repertoire.listFiles(filter);
            // Plain files end the recursion at once, because isDirectory is false for them.
            for (int i = 0 ; i < list.length ; i++) 
            {
                recupListFichiers(list[i]); // Appel récursif sur les sous-répertoires
            }
        } 
    }
}
