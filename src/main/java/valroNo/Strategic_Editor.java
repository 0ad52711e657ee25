/*
 * Runs the editor window: a menu with New, Load, Save, HELP and Exit, plus the StrategicMainPanel.
 * At construction it loads the saved map from ./strategicMap/sMap.dat, or builds a new map if that
 * file does not exist. newMap creates an empty StrategicalMap, collects zip files under
 * ./predefinedMaps into list, then fills every square. Squares that match a predefined map at z 0
 * get (-1,-1,-1), and all other squares become sea. remplir_sMap depends on list having been set
 * by analyzePredefinedMaps first.
 */
package valroNo;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class Strategic_Editor extends JFrame implements ActionListener

{
Color col_PREDEFINED = Color.red;
Color col_UNKNOWN = Color.black;
Color col_PLAINE = new Color(189,183,107);//DARKKHAKI
Color col_FORET = Color.green ; 
Color col_MONTAGNE = new Color(255,255,224);
Color col_DESERT = new Color(218,165,32);//GOLDENROD 
Color col_COTE = new Color(175,238,238);//PALETURQUOISE 
Color col_MER = Color.blue; 
Color col_MARAIS = new Color(60,179,113);//MEDIUMSEAGREEN

/**
 * Must equal StrategicalMap's 100x100 array size, because the loops here and in the tools panel
 * index ncss from 0 to mapSize-1.
 */
int mapSize = 100;

StrategicalMap sMap;

JMenuBar mnbBarre;
JMenu mnuMenu;

JMenuItem mniNEW = new JMenuItem("New");
JMenuItem mniLOAD = new JMenuItem("Load");
JMenuItem mniSAVE = new JMenuItem("Save");
JMenuItem mniHELP = new JMenuItem("HELP");
JMenuItem mniQuitter = new JMenuItem("Exit");


private final StrategicMainPanel smp;
public StrategicMainPanel getStrategicMainPanel() { return smp; }

HashMap hmPredefined;

/**
 * Reassigned on every directory that recupListFichiers visits, so it holds the most recent
 * listing.
 */
File[] list;

public Strategic_Editor()
	{
	Container c = this.getContentPane();

	mnbBarre = new JMenuBar();
	setJMenuBar(mnbBarre);
	mnuMenu = new JMenu("Menu");

	mnbBarre.add(mnuMenu);

	mnuMenu.add(mniNEW);
	mniNEW.addActionListener(this);
	mnuMenu.add(mniLOAD);
	mniLOAD.addActionListener(this);
	mnuMenu.add(mniSAVE);
	mniSAVE.addActionListener(this);
	mnuMenu.add(mniHELP);
	mniHELP.addActionListener(this);
	mnuMenu.add(mniQuitter);
	mniQuitter.addActionListener(this);

	// The panel is built while sMap is still null; load() only fills sMap afterwards.
	this.smp = new StrategicMainPanel(this);
	c.add(this.smp);

	setTitle("CryptRL- Strategical Scale Editor UNDER CONSTRUCTION");
		
	
	
	this.setSize(840,700);
	this.setVisible(true);
	
	load();
	
	}

public void actionPerformed(ActionEvent e)
{
String strCommand = e.getActionCommand();
Object source = e.getSource();

// Because && short-circuits, the confirm dialog appears only for the matching command. HELP has no
// branch, so choosing it does nothing.
if (strCommand.compareTo("Exit") == 0 && JOptionPane.showConfirmDialog(this, "Exit ?") == JOptionPane.YES_OPTION)
	{
	this.dispose();

	}

if (strCommand.compareTo("New") == 0 && JOptionPane.showConfirmDialog(this, "New ?") == JOptionPane.YES_OPTION)
	{
	 newMap();
	}

	if (strCommand.compareTo("Save") == 0 && JOptionPane.showConfirmDialog(this, "Save ?") == JOptionPane.YES_OPTION)
	{
	// Writes to the same fixed path that load() reads.
	Serialiseur.enregistreur( sMap, "./strategicMap/sMap.dat");

	
	}

if (strCommand.compareTo("Load") == 0 && JOptionPane.showConfirmDialog(this, "Load ?") == JOptionPane.YES_OPTION)
	{
	load();
	}
}

public void newMap()
{
sMap = new StrategicalMap();
analyzePredefinedMaps();
remplir_sMap();
}


public void load()
{
FileInputStream in = null;
ObjectInputStream flux = null;
// This becomes false only when the file is missing; in that case no stream was opened, so the
// finally block skips closing.
boolean fileExist = true;
			                


			try
			{                            
			in = new FileInputStream("./strategicMap/sMap.dat");
			flux = new ObjectInputStream(in);
			// On ClassNotFoundException or IOException the trace is printed and sMap keeps its
			// previous value, which is null at startup.
			sMap = (StrategicalMap)flux.readObject();
		        }

			catch (FileNotFoundException fnf)
		        {
			//No saved map: create a new one.
		        fileExist = false;
			newMap();
			}

			catch (ClassNotFoundException f)
			{                           
			f.printStackTrace();
			}

			catch (IOException i)
			{                           
			i.printStackTrace();

			} 
			finally
		           {
				if (fileExist)
				{
				try
				{
				if (flux != null)
				flux.close();
				if (in != null)
				in.close();
				}
				catch(IOException e1)
				  {}                           
							}                        
				}

}

public void remplir_sMap()
{
hmPredefined = new HashMap();

//trouver et recuperer dans une hash les maps predefinis.
for(int i=0;i<list.length;i++)
	{
	String stFullURL = list[i].getPath();

	// The first x, y and z anywhere in the path are used as delimiters. For
	// "./predefinedMaps/x3y-2z0.zip" the parts are "3", "-2" and "0", giving the key "x3y-2".
	int indX = stFullURL.indexOf("x");
	int indY = stFullURL.indexOf("y");
	int indZ = stFullURL.indexOf("z");

	int indzip = stFullURL.indexOf(".zip");
	
	String valX = stFullURL.substring(indX+1,indY);
	String valY = stFullURL.substring(indY+1,indZ);	
	String valZ = stFullURL.substring(indZ+1,indzip);
	
	System.out.println(stFullURL+" "+indX+" "+indY+" "+indZ+" "+valX+" "+valY+" "+valZ);

	// A non-numeric z part makes parseInt throw NumberFormatException, which aborts the whole
	// fill.
	int zInt = Integer.parseInt(valZ);
	
	// Only the key's presence matters; the stored " " is never read.
	if (zInt == 0)
        	hmPredefined.put( "x"+valX+"y"+valY," ");
   
	}

for(int x =0 ; x < mapSize ; x++)
	for(int y =0 ; y < mapSize ; y++)
	{
	// Shifts indices so that the centre is 0: index 0 becomes -50, 50 becomes 0, and 99 becomes
	// 49, matching the keys built from file names.
	int convX = x-mapSize/2;
	int convY =  y-mapSize/2;
	
	if(hmPredefined.get("x"+convX+"y"+convY) != null)
		{
		// The -1 types mark a square that is covered by a predefined map.
		sMap.ncss[x][y] = new Natural_Cultural_StrategicalSquare(-1,-1,-1);
		System.out.println("map "+convX+" "+convY+" is PREDEFINED");
		}
		else
		{
		sMap.ncss[x][y] = new Natural_Cultural_StrategicalSquare(6,0,0);//MER paysage manquant
		sMap.ncss[x][y].mapName = TypesStratMap.getTypeMAPStr(6,0);
		sMap.ncss[x][y].mapNameE = TypesStratMap.getTypeMAPStrE(6,0);


		}

	}

	

}

public void analyzePredefinedMaps()
{
// Starts empty so the fill loop runs zero times when ./predefinedMaps is not a directory.
list = new File[0];
recupListFichiers(new File("./predefinedMaps"));//aller dans le sous repertoire ./predefinedMaps 
}

public void recupListFichiers(File repertoire)
{
FilenameFilter filter = new FiltreFichier("zip");

if (repertoire.isDirectory()) 
	{
	list = repertoire.listFiles(filter);
	for(int i=0;i<list.length;i++)
		{
		    recupListFichiers(list[i]);
		}
	}
	
}

}
