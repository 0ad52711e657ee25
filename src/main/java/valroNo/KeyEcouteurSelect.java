/*
 * Lets the player pick items from a list with letter keys, either one item or several. The
 * constructor keeps only the entries that pass the filter, then orders them through a Classeur,
 * and letter a maps to index 0 of that order. In single mode a letter ends the prompt at once and
 * returns the item to the player, into equipment or onto the ground depending on sol. In multi
 * mode letters toggle items in selectionMulti, and Enter returns the whole selection. Escape
 * cancels either mode, clearing the pause flags and the selection display.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class KeyEcouteurSelect implements KeyListener
{

	/**
	 * Items toggled in multi mode, kept in the order they were picked; getSelectionMulti returns
	 * this same list, not a copy.
	 */
	private ArrayList selectionMulti=new ArrayList();
	boolean multi=false;
	Entite outil;
	PanneauJeu panJeu;
	Monde monde;
	

	public ArrayList getSelectionMulti() { return selectionMulti; }
	 
	Entite objetChoisi=new Entite();
	/**
	 * Filtered and sorted list built in the constructor; the vector passed in is only read from.
	 */
	Vector vecteur=new Vector();
	ArrayList listFiltres;
	String capaciteFiltre="";
	Classeur classeur=new Classeur();
	
	boolean sol=false;
	
	SelecteurPanel sel;
	//*************************************************************************************
	public KeyEcouteurSelect(SelecteurPanel sel,Monde monde,PanneauJeu panJeu,Vector vecteur,Entite outil,ArrayList listFiltres,String capaciteFiltre,boolean sol,boolean multi)
	{
		this.sel=sel;
		this.multi=multi;
		this.sol=sol;
		this.monde=monde;
		this.panJeu=panJeu;	
		this.outil=outil;
		this.listFiltres=listFiltres;
		this.capaciteFiltre=capaciteFiltre;
		//***Filtration de l'inventaire
				if (!vecteur.isEmpty())
				{
				Enumeration e =vecteur.elements();
				while (e.hasMoreElements())
					{
						try{
								Entite objet=(Entite)e.nextElement();
								// When listFiltres is null every entry is kept; otherwise an entry
								// must pass enuEquipFiltre.
								if (listFiltres!=null && !enuEquipFiltre(objet)) continue;
								this.vecteur.add(objet);
							}catch(NoSuchElementException exc){}
						}
			    }
			    // The classeur is cleared, then given rank numbers 1 to 7 for a series of class
			    // ids. Every id from getListIdComestible shares rank 3. The vector it returns
			    // replaces the filtered one and fixes which letter selects which item.
			    classeur.nettoyage();
			    classeur.tri(70,1,this.vecteur);
			   	classeur.tri(71,2,this.vecteur);
			   	 ArrayList arl=new Entite().getListIdComestible();   
			   	for(int ar=0;ar<arl.size();ar++)
       		  {int ari=(int) arl.get(ar);
       		  classeur.tri(ari,3,this.vecteur);
       		  }
			   	classeur.tri(40,4,this.vecteur);
			   	classeur.tri(50,5,this.vecteur);
			   	classeur.tri(72,6,this.vecteur);
			   	 classeur.tri(0,7,this.vecteur);
			   	
			   	this.vecteur=classeur.retourVectTrie();
	}
	//************************FILTRAGE***********************
	public boolean enuEquipFiltre(Entite obj)
	{
	boolean reponse=false;
	if (listFiltres!=null)
	for(int i=0;i<listFiltres.size();i++)
	{	
		int fil=(int) listFiltres.get(i);
		if(obj.isClassId(fil))
		{
		if (capaciteFiltre!=null)
        {
        if (capaciteFiltre.compareTo("useAsWeaponOrArmor")==0 && (obj.getUseAsWeapon()|| obj.getUseAsArmor())) reponse=true;
        }
		else reponse=true;
		}
	}
	return reponse;
		}
//**************************************
	public void keyReleased(KeyEvent e)
	{
	  
	}		
	public void keyTyped(KeyEvent e)
	{}
//********************************************************************************************************************************************************************************************************
public void keyPressed(KeyEvent e)
{  
	char lettre=e.getKeyChar();
	
// 666 marks "no valid letter". Letters a to z give 0 to 25 and A to Z give 26 to 51, so C gives
// 28.
int indexChoisi=666;
if(lettre=='a'){indexChoisi=0;}
if(lettre=='b'){indexChoisi=1;}
if(lettre=='c'){indexChoisi=2;}
if(lettre=='d'){indexChoisi=3;}
if(lettre=='e'){indexChoisi=4;}
if(lettre=='f'){indexChoisi=5;}
if(lettre=='g'){indexChoisi=6;}
if(lettre=='h'){indexChoisi=7;}
if(lettre=='i'){indexChoisi=8;}
if(lettre=='j'){indexChoisi=9;}
if(lettre=='k'){indexChoisi=10;}
if(lettre=='l'){indexChoisi=11;}
if(lettre=='m'){indexChoisi=12;}
if(lettre=='n'){indexChoisi=13;}
if(lettre=='o'){indexChoisi=14;}
if(lettre=='p'){indexChoisi=15;}
if(lettre=='q'){indexChoisi=16;}
if(lettre=='r'){indexChoisi=17;}
if(lettre=='s'){indexChoisi=18;}
if(lettre=='t'){indexChoisi=19;}
if(lettre=='u'){indexChoisi=20;}
if(lettre=='v'){indexChoisi=21;}
if(lettre=='w'){indexChoisi=22;}
if(lettre=='x'){indexChoisi=23;}
if(lettre=='y'){indexChoisi=24;}
if(lettre=='z'){indexChoisi=25;}
if(lettre=='A'){indexChoisi=26;}
if(lettre=='B'){indexChoisi=27;}
if(lettre=='C'){indexChoisi=28;}
if(lettre=='D'){indexChoisi=29;}
if(lettre=='E'){indexChoisi=30;}
if(lettre=='F'){indexChoisi=31;}
if(lettre=='G'){indexChoisi=32;}
if(lettre=='H'){indexChoisi=33;}
if(lettre=='I'){indexChoisi=34;}
if(lettre=='J'){indexChoisi=35;}
if(lettre=='K'){indexChoisi=36;}
if(lettre=='L'){indexChoisi=37;}
if(lettre=='M'){indexChoisi=38;}
if(lettre=='N'){indexChoisi=39;}
if(lettre=='O'){indexChoisi=40;}
if(lettre=='P'){indexChoisi=41;}
if(lettre=='Q'){indexChoisi=42;}
if(lettre=='R'){indexChoisi=43;}
if(lettre=='S'){indexChoisi=44;}
if(lettre=='T'){indexChoisi=45;}
if(lettre=='U'){indexChoisi=46;}
if(lettre=='V'){indexChoisi=47;}
if(lettre=='W'){indexChoisi=48;}
if(lettre=='X'){indexChoisi=49;}
if(lettre=='Y'){indexChoisi=50;}
if(lettre=='Z'){indexChoisi=51;}
  
// A letter beyond the list falls back to the marker. With five items, f gives 5, and a size of 5
// is less than 6, so the key is ignored.
if( vecteur.size()<indexChoisi+1 )
	{indexChoisi=666;}

try{
if(indexChoisi!=666)
	{ 
	// Single mode removes the listener and clears the pause and display flags before handing the
	// item over, so the choice is delivered once.
	if(!multi)
		{	
		panJeu.removeKeyListener(this);
		objetChoisi=(Entite)vecteur.elementAt(indexChoisi);
		monde.mondePause=false;
		monde.jeuPan.leJeu.pause=false;
		panJeu.afficheSelectBol=false;
		panJeu.leJeu.pauseEquipAffich=false;
		
		if(!sol) 
		{
		monde.perso.retourDeSelectionDansEquipement(objetChoisi, outil);
		}
		else
		{
		monde.perso.retourDeSelectionAuSol(objetChoisi,outil);
		}
		
		panJeu.repaint();
		}//fin du if !multi
		else
		{  
			objetChoisi=(Entite)vecteur.elementAt(indexChoisi);
			// Pressing the same letter again removes the item, so each letter toggles; the
			// selection panel is then asked to refresh.
			if(!selectionMulti.contains(objetChoisi))selectionMulti.add(objetChoisi);
			else selectionMulti.remove(objetChoisi);
			sel.updateMiseAJour();
			}//fin du else
   }//fin du if INDEXCHOISI !=666
}catch(IndexOutOfBoundsException ai){}
	// Escape discards any multi selection without returning it.
	if (e.getKeyChar() ==  KeyEvent.VK_ESCAPE)
	{
		monde.mondePause=false;
		monde.jeuPan.leJeu.pause=false;

		monde.perso.message("***Cancelled***", true,  "white");
		monde.perso.message("Annulé", false, "white");
		
		panJeu.afficheSelectBol=false;
		panJeu.leJeu.pauseEquipAffich=false;
		panJeu.removeKeyListener(this);
		panJeu.repaint();
		}
	// Enter finishes the prompt only in multi mode. It returns the whole selection, which may be
	// empty, to equipment or to the ground as sol decides.
	if (multi && e.getKeyChar() ==  KeyEvent.VK_ENTER)
	{
		monde.mondePause=false;
		monde.jeuPan.leJeu.pause=false;
		
		panJeu.afficheSelectBol=false;
		panJeu.leJeu.pauseEquipAffich=false;
		panJeu.removeKeyListener(this);
		panJeu.repaint();
		if(!sol) 
		{
		monde.perso.retourDeSelectionDansEquipementMulti(selectionMulti, outil);
		}
		else
		{
		monde.perso.retourDeSelectionAuSolMulti(selectionMulti,outil);
		}
		
		}
	
}
}
