package valroNo;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/*
    Cette classe contient les pieges d'un Monde
    Il y a 4 types de piege: trou, piketrap, teleporttrap, explosivetrap
*/
public class Piege extends Entite
{

/**
 * Line tracer kept out of serialization; the explosion code calls Bresenham statically.
 */
transient Bresenham bresen=new Bresenham();
private Color colAscii=new Color(0,0,0); //couleur pour l'affichage du caractere ascii
@Override
public void setColAscii(Color asc)
{
colAscii=asc;
}
@Override
public Color getColAscii()
{
return colAscii;
}
private String charAscii=""; //caractere ascii de l'objet
@Override
public void setCharAscii(String asc)
{
charAscii=asc;
}
@Override
public String getCharAscii()
{
// A broken trap shows "*" whatever its own character, and a hidden one shows nothing; the
// visibility test comes last, so it wins over breakage.
String c=charAscii;
if(getCasse()==true){c="*";}
if(getVisible()==false){c="";}
return c;
}
private int profondeur=0;
public int getProfondeur(){return profondeur;}
public void setProfondeur(int pr){profondeur=pr;}
private boolean actifPiege=false;//vrai si le piege est actif
private int complexitePiege=0;//complexite du piege
private boolean casse=false;
private String modele=""; //trou, piketrap, teleporttrap, explosivetrap
private String nom="";
private String nomE="";
private String typeObjet="";
private boolean visible=true;//vrai par defaut, faux si le piege ne peut pas etre vu
private String tileStr="";//reference a la tile Str
private String sonActivation="";//son produit par l'activation d'un objet
private int poids=1;
private int rayon=0;//0 par defaut pour un trou ou piege a pieux, une distance pour une explosion
private int puissance=0;//degats du piege; distance de teleportation pour teleporttrap

private int resistanceMat=0;
private int structureMat=0;
@Override
public String getNomE(){return nomE;}
@Override
public void setModele(String mod){modele=mod;}
@Override
public void setNom(String n){nom=n;}
@Override
public void setNomE(String n){nomE=n;}
@Override
public void setTypeObjet(String s){typeObjet=s;}
private ArrayList boundArray=new ArrayList();//coords du polygone determinant la zone d'effet d'une explosion

Monde world;
/**
 * Builds a hole through the constructor, then copies every field over it, so the model-specific
 * defaults set there are all replaced.
 */
@Override
public Piege clonePiege()
{
//copie le piege
 Piege leClone=new Piege(world, false, 0, 0, true, 0, false, "trou", "Un trou", "A hole", "Piege", false, "./images/pieges/trou.gif", "./sons/fall_down_level.wav");



	leClone.setNiveau( getNiveau() );
	leClone.rayon=rayon;
	leClone.puissance=puissance;
	leClone.actifPiege=actifPiege;
	leClone.complexitePiege=complexitePiege;
	leClone.casse=casse;
	leClone.modele=modele;
	leClone.nom=nom;
	leClone.nomE=nomE;
	leClone.typeObjet=typeObjet;
	leClone.visible=visible;
	leClone.tileStr=tileStr;
	leClone.sonActivation=sonActivation;
	leClone.resistanceMat=resistanceMat;
	leClone.structureMat=structureMat;
	leClone.poids=poids;
	leClone.profondeur=profondeur;
	// Copies the colour and the stored character.
	leClone.setColAscii(getColAscii());
	leClone.setCharAscii(charAscii);

 return leClone;
}//fin clone

/**
 * Builds a trap; when randomIn is true, power, radius and complexity are drawn from the world's
 * danger and the given values are ignored.
 */
public Piege(Monde monde, boolean randomIn, int radius, int power, boolean actifC, int complexiteC, boolean brok, String modeleC, String name, String nameE, String typeObjetC,boolean visibleC, String tileStrC, String sndC)
{
	setClassId(90);

	world=monde;
        rayon=radius;
        puissance=power;
	actifPiege=actifC;
        complexitePiege=complexiteC;
	casse=brok;
	modele=modeleC;
        nom=name;
        nomE=nameE;
        typeObjet=typeObjetC;
        visible=visibleC;
        tileStr=tileStrC;
        sonActivation=sndC;


	//*************************************************************************************
 	//                              QUELLE NIVEAU ?
 	//******************************************************************************

	if(getModele().compareTo("teleporttrap")==0)
	{
	setCharAscii("^");
	setColAscii(Color.white);
	resistanceMat=300;
	structureMat=1000;
	poids=20;
	 if(randomIn==true)
	  {
	    rayon=0;
	    // Power ranges from 1 to calculDanger(); it is the jump distance in cells, not damage.
	    puissance=((int)(Math.random() * monde.calculDanger()))+1;
            complexitePiege=((int)(Math.random() * monde.calculDanger()*20))+1;
	   }
	   // Level is the power, raised by complexity when that is higher. For example, power 5 and
	   // complexity 80 give (80-50)/5 = 6, so level 6.
	   setNiveau(puissance);//donne un niveau au tp trap selon la puissance, puis un bonus eventuel selon la complexite
	   if(((complexitePiege-50)/5)>puissance)
	   {setNiveau((complexitePiege-50)/5);}
	   if(getNiveau()<0){setNiveau(0);}
	}//fin modele teleport trap

	if(getModele().compareTo("explosivetrap")==0)
	{
	setCharAscii("^");
	setColAscii(Color.white);
	resistanceMat=5;//peut facilement etre detruit
	structureMat=1000;
	poids=5;
	 if(randomIn==true)
	  {
	    // Radius is 1 to 6 cells; power is at least 100.
	    rayon=((int)Math.abs(Math.random() * 6))+1;
	    puissance=((int)(Math.random() * monde.calculDanger()*10))+100;
            complexitePiege=((int)(Math.random() * monde.calculDanger()*20))+1;
	   }

        // Level is the larger of radius and power/20. For example, radius 3 and power 140 give
        // 140/20 = 7, so level 7. A negative result is raised to 0.
        setNiveau(rayon);//donne un niveau a l'explosive trap selon le rayon et la puissance, puis bonus pour la complexite
	if((puissance/20)>rayon)
	   {setNiveau(puissance/20);}
	   if(((complexitePiege-50)/5)>puissance)
	   {setNiveau((complexitePiege-50)/5);}
          if(getNiveau()<0){setNiveau(0);}
        	}//fin modele explosive trap


        if(getModele().compareTo("piketrap")==0)
	 {
	setCharAscii("^");
	setColAscii(Color.white);
	resistanceMat=300;
	structureMat=1000;
        poids=100;
	 if(randomIn==true)
	  {
	    rayon=0;
	    puissance=((int)(Math.random() * monde.calculDanger()*20))+1;
            complexitePiege=((int)(Math.random() * monde.calculDanger()*20))+1;
	   }

        // Power 60 gives level 3; complexity 70 gives (70-50)/5 = 4, which is higher, so level 4.
        setNiveau(puissance/20);//donne un niveau au pike trap selon la puissance, puis bonus pour la complexite
	   if(((complexitePiege-50)/5)>(puissance/20))
	   {setNiveau((complexitePiege-50)/5);}
          if(getNiveau()<0){setNiveau(0);}
	  }//fin modele piketrap

        	if(getModele().compareTo("trou")==0)
	 {
	setCharAscii("^");
	setColAscii(Color.white);
	resistanceMat=100000000;//pratiquement indestructible
	structureMat=100000000;
        poids=100000000;
        // Complexity is set to 100000000 before any random draw, so a hole's complexity can't be
        // chosen.
        complexitePiege=100000000;
	 if(randomIn==true)
	  {
     puissance=((int)(Math.random() * monde.calculDanger()*10))+1;
	   }
	// Power below 55 gives a level of 0 or less, then clamped to 0. For example, power 100 gives
	// level 10.
	setNiveau((puissance-50)/5);//donne un niveau selon la puissance
	  if(getNiveau()<0){setNiveau(0);}
	  // Victims of a hole go one level down; see effetPiege.
	  profondeur=1;//1er sous terrain
	  }//fin modele trou

}//fin constructeur Piege
@Override
public void setTileStr(String str){tileStr=str;}

/**
 * Appends the edge cells of the square of side 2*rayon+1 around the centre. A whole side is
 * dropped when it would reach the 10-cell margin of the world. Corners are added twice, and the
 * list is never cleared here.
 */
public void creationBoundArray(Monde monde, int xCentre, int yCentre, int rayon)
{
//remplit boundArray avec les points du bord du carre de rayon donne autour du centre
for(int x=(xCentre-rayon); x<=(xCentre+rayon);x++)
{//boucle horizontale

 if(x<(monde.getTG()-10) && x>9)//ne pas sortir du Monde
  if( ((yCentre+rayon) <(monde.getTG()-10)) && ((yCentre-rayon)> 9)){boundArray.add(new Point(x,yCentre-rayon));
						  boundArray.add(new Point(x,yCentre+rayon));}
}//fin x

for(int y=(yCentre-rayon); y<=(yCentre+rayon);y++)
{//boucle verticale

if( ((xCentre+rayon) <(monde.getTG()-10)) && ((xCentre-rayon) > 9) ) //ne pas sortir du Monde
	if(y<(monde.getTG()-10) && y>9){boundArray.add(new Point(xCentre-rayon,y));
						 boundArray.add(new Point(xCentre+rayon,y));}
}//fin y

}//fin creationBoundArray

/**
 * Euclidean distance truncated to an int. For example, (0,0) to (3,4) gives 5; a diagonal
 * neighbour gives 1.41, counted as 1.
 */
public boolean inRange(Point originePoint, Point toPt, int range)
{
//retourne vrai si le point destination est dans la zone d'effet d'une explosion de rayon range
boolean rep=false;
int diffX=(int)originePoint.getX()-(int)toPt.getX();
int diffY=(int)originePoint.getY()-(int)toPt.getY();
int dist=(int)Math.sqrt( Math.pow(diffX, 2)+Math.pow(diffY, 2) );
if(dist<=range){rep=true;}
return rep;
}//fin inRange

/**
 * Applies this trap's model to the victim standing at (coX, coY). Teleport and explosive traps act
 * only while active and not broken; holes and pike traps always act.
 */
@Override
public void effetPiege(Entite victime, Monde monde, int coX, int coY)
{
//effet du piege sur une victime (Entite)

 //*************************************************************************************
 //                             TROU
 //******************************************************************************
  if(getModele().compareTo("trou")==0)
	{
        bruit(monde);//son de l'activation
	// Raw damage is 50 to 149, minus dexterity times a 2d10 roll, so it can go negative.
	int degats=((int) (Math.random() * 100))+50-(victime.getDexterite()*(Resolution.roll() ));
	// Each armour point absorbs 10 damage. Armour at or above the damage cancels it.
	if((victime.getbonusDefArmure()*10)>degats)//bonusDefArmure
	 {degats=0;}
	 else
	 {degats=degats-(victime.getbonusDefArmure()*10);}

	 victime.setCurrentHitPts( victime.getCurrentHitPts()-degats );//la victime perd des PdV
	 if(victime.getCurrentHitPts()<=0)
	  {victime.setMort(monde,true,coX,coY);}//la victime est morte
	  if(monde.perso.entitesVuesAR.contains(victime))
		{
		monde.jeuPan.messagesPanel.remplissageMessages(victime.getNom()+" tombe et prend "+degats+" points de degats", false, "green");
		monde.jeuPan.messagesPanel.remplissageMessages(victime.getNomE()+" falls and takes "+degats+" wound points", true, "green");
		}

	 setActifPiege(true);//le piege s'est active
	 setVisible(true);//il se fait voir
	 setCasse(monde,false);//il n'est pas detruit
	 if(victime.isClassId(150))
	  {
          monde.jeuPan.demandePAUSE_VOYAGE(false,0,false);//interrompt le deplacement
	  }
	 if(victime.isCreatureId())
	  {
	// Queued for the level below (Z+1) and taken off this cell; the Z index is taken from the
	// player's position.
	monde.entitesTombeesXYZ.add( new CoordXYZ(victime, monde.perso.indexTerrainX, monde.perso.indexTerrainY, monde.perso.indexTerrainZ+1) );
	 monde.grille[coX][coY].remove(victime);//la victime tombe au niveau inferieur
	  }


     	}//fin modele trou

 //*************************************************************************************
 //                             PIKETRAP
 //******************************************************************************
  if(getModele().compareTo("piketrap")==0)
	{
        bruit(monde);//son de l'activation
        int degats=puissance;

	if((victime.getbonusDefArmure()*10)>degats)//bonusDefArmure
	 {degats=0;}
	 else
	 {degats=puissance-(victime.getbonusDefArmure()*10);}

	 victime.setCurrentHitPts( victime.getCurrentHitPts()-degats );//la victime perd des PdV
	 if(victime.getCurrentHitPts()<=0)
	  {victime.setMort(monde,true,coX,coY);}//la victime est morte
	  if(monde.perso.entitesVuesAR.contains(victime))
		{
		monde.jeuPan.messagesPanel.remplissageMessages(victime.getNom()+" s'empale et prend "+degats+" points de degats", false, "green");
	        monde.jeuPan.messagesPanel.remplissageMessages(victime.getNomE()+" is impaled and takes "+degats+" wound points", true, "green");
		}

	 setActifPiege(true);//le piege s'est active
	 setVisible(true);//il se fait voir
	 setCasse(monde,false);//il n'est pas detruit

     	}//fin modele piketrap

 //*************************************************************************************
 //                             TELEPORTTRAP
 //******************************************************************************
  if(getModele().compareTo("teleporttrap")==0)
  {
   if(getActifPiege()==true && getCasse()==false)//si le piege est actif et pas casse
    {
 	 bruit(monde);//son de l'activation
	 // Chooses one of 8 directions at random; diagonals move power cells on both axes.
	 int orientation=(int)Math.abs(Math.random() *8)+1;
	int origineX=victime.getCooX();
	int origineY=victime.getCooY();
	int arriveeX=0;
	int arriveeY=0;
	if(orientation==1){arriveeX=victime.getCooX()-puissance; arriveeY=victime.getCooY()+puissance;}
	if(orientation==2){arriveeX=origineX; arriveeY=victime.getCooY()+puissance;}
	if(orientation==3){arriveeX=victime.getCooX()+puissance; arriveeY=victime.getCooY()+puissance;}
	if(orientation==4){arriveeX=victime.getCooX()-puissance; arriveeY=origineY;}
	if(orientation==5){arriveeX=victime.getCooX()+puissance; arriveeY=origineY;}
	if(orientation==6){arriveeX=victime.getCooX()-puissance; arriveeY=victime.getCooY()-puissance;}
	if(orientation==7){arriveeX=origineX; arriveeY=victime.getCooY()-puissance;}
	if(orientation==8){arriveeX=victime.getCooX()+puissance; arriveeY=victime.getCooY()-puissance;}
	// Clamps the landing cell to [10, TG-11], inside the same 10-cell margin used by
	// creationBoundArray.
	if(arriveeX>=(monde.getTG()-10)){arriveeX=monde.getTG()-11;}//ne doit pas quitter le monde
	if(arriveeX<=(9)){arriveeX=10;}
	if(arriveeY>=(monde.getTG()-10)){arriveeY=monde.getTG()-11;}
	if(arriveeY<=(9)){arriveeY=10;}

	// Removal uses the old coordinates, so it must happen before setCooX/setCooY.
	monde.grille[victime.getCooX()][victime.getCooY()].remove(victime);
	victime.setCooX(arriveeX);
	victime.setCooY(arriveeY);
	monde.grille[arriveeX][arriveeY].add(victime);//la victime est teleportee autre part
        victime.analyseDuSol(arriveeX, arriveeY); 
	if(monde.perso.entitesVuesAR.contains(victime))
		{
                monde.jeuPan.messagesPanel.remplissageMessages(victime.getNom()+" a disparu !", false, "green");
		monde.jeuPan.messagesPanel.remplissageMessages(victime.getNomE()+" has been teleported !", true, "green");
		}
        // Only non-player victims die inside a closed, unbroken obstacle; the player is checked
        // separately by testSiPersoDansMurOuVide.
        if(victime.isClassId(150)==false)//le perso ne peut pas etre englobe dans un obstacle
	{
		if(!monde.grille[arriveeX][arriveeY].isEmpty())//si il y a des objets
		 {
		   for(int i=0; i<monde.grille[arriveeX][arriveeY].size(); i++)
		     { try{
			 Entite objet=(Entite) monde.grille[arriveeX][arriveeY].get(i);
			 if(objet.getOuvert()==false && objet.getCasse()==false && objet.isObstacleId()==true && victime.getPasseMuraille()==false){
if(monde.perso.entitesVuesAR.contains(victime))
		{monde.jeuPan.messagesPanel.remplissageMessages(victime.getNom()+" fusionne avec "+ objet.getNom()+". Une mort amusante.", false, "red");
		monde.jeuPan.messagesPanel.remplissageMessages(victime.getNomE()+"  amalgamates with "+ objet.getNomE()+". Very nice death.", true, "red");}
				//la victime fusionne avec l'obstacle
			 victime.setMort(monde, true, arriveeX, arriveeY);
			  }
		    }catch(NoSuchElementException exc){}
		     }//fin for
		 }//fin if

	}
	monde.testSiPersoDansMurOuVide();

      }//fin setActifPiege(true)

  }//fin modele teleporttrap



 //*************************************************************************************
 //                             EXPLOSIVETRAP
 //******************************************************************************
   if(getModele().compareTo("explosivetrap")==0)
   {
    if(getActifPiege()==true && getCasse()==false)//si le piege est actif et pas casse
     {
	bruit(monde);//son de l'activation
	if(monde.perso.entitesVuesAR.contains(this))
		{monde.jeuPan.messagesPanel.remplissageMessages(getNom()+" explose !", false, "green");
		 monde.jeuPan.messagesPanel.remplissageMessages(getNomE()+" explodes !", true, "green");}
		 else{monde.jeuPan.messagesPanel.remplissageMessages("Vous entendez une explosion", false, "green");
		      monde.jeuPan.messagesPanel.remplissageMessages("You hear a distant explosion", true, "green");}

	monde.tourVisuelExplosion=true;
	 // One line is traced from the centre to each edge cell; damage spreads along these lines.
	 creationBoundArray(monde, coX, coY, rayon);//creee la zone d'aire d'effet
	 ArrayList explodedList=new ArrayList();

	 int encaissement=0;

	      Entite ici=new Entite();
	       Point persoPt=new Point(coX,coY);
		Point studyPt=new Point(coX,coY);

		  for(int i=0; i<boundArray.size(); i++)//parcours de la boundArray
                     {
		      Point[] tabloPt=Bresenham.bresenham_line(persoPt,(Point)boundArray.get(i));//cree un tableau contenant les points d'une ligne
                        // Power restarts for each line, and each line keeps its own obstacle
                        // total.
                        int pow=puissance;//puissance initiale
			encaissement=0;//l'encaissement est nul au depart

			  for(int b=0; b<tabloPt.length; b++)//parcours du tableau contenant les coords de la ligne, on compte les obstacles rencontres
			   {
 			   studyPt=tabloPt[b];//studyPt est la coords courante
			   if(inRange(new Point(coX,coY), studyPt, rayon)==true)//si studyPt est dans l'aire d'effet
			    {
			           		 for(int z=0; z<monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].size(); z++)//parcours de la liste des objets dans cette case
			 			  {
						    try{ici=(Entite)monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].get(z);//ici est l'entite courante de cette case

							    if(ici.isCreatureId()==true || ici.isClassId(150)==true)//si l'entite est une creature ou le perso
							   {
							    // explodedList keeps the cells already hit. Point compares by
							    // coordinates, so a cell crossed by several lines is damaged only
							    // once.
							    if(explodedList.contains(studyPt)==false)
							     {explosionCreaturesPerso(monde, pow, ici, (int)studyPt.getX(), (int)studyPt.getY());}
							   }
							   else{//les objets sont detruits selon leur resistance
							       if(explodedList.contains(studyPt)==false)
							        {explosionObjets(ici, monde, pow, ici, (int)studyPt.getX(), (int)studyPt.getY());}
							       }//fin else

							  //si l'entite est un autre piege explosif, il s'active aussi
							   if( ici.getModele().compareTo("explosivetrap")==0 && (((int)studyPt.getX()!=(coX))||((int)studyPt.getY()!=(coY))))
							     {//si la case n'est pas celle de ce piege
							     // This trap turns itself off before setting off the other one.
							     // The other trap then finds this one inactive and can't trigger
							     // it back.
							     setActifPiege(false);// ce trap ne peut plus s'activer
							     if(ici.getActifPiege()==true){ici.effetPiege(this, monde, (int)studyPt.getX(), (int)studyPt.getY());}// le trap actif enclenche le leur
							     }


							    if(ici.isObstacleId()==true && ici.getCasse()==false)//les obstacles encaissent la puissance
							     {
							      // Closed obstacles and doors add resistance plus structure,
							      // which is taken from the power for the rest of this line.
							      encaissement= encaissement+ici.getResistanceMat()+ici.getStructureMat();
							      }
							   if(ici.isClassId(140)==true && ici.getCasse()==false && ici.getOuvert()==false)//la porte absorbe aussi la puissance de la bombe
							   {encaissement= encaissement+ici.getResistanceMat()+ici.getStructureMat();}
															    }catch(NoSuchElementException exc){}
			 			  }//fin for ArrayList grid[][]
			    explodedList.add(studyPt);//case deja touchee, elle ne doit plus subir l'effet
			    if(pow>0)//si l'explosion a encore de la puissance, la case devient un cratere
			       {
				// exploGrid value 2 marks a crater, so a cell gets at most one crater entity.
				if(monde.exploGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=2)//si la case n'est pas deja un cratere pour ne pas en ajouter 1
				{monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].add(Catalog.getCratere());}
			        monde.exploGrid[(int)studyPt.getX()][(int)studyPt.getY()]=2;
					     }
		            }//fin if studypt in range
			   // Each cell costs 10 power after absorption, never going below 0. For example, 140
			   // power with no obstacles reaches 0 after 14 cells.
			   pow=pow-encaissement;
                           if(pow<0){pow=0;}
			   pow=pow-10;//la puissance diminue de 10 par case parcourue
	           if(pow<0){pow=0;}
			   }//fin for tableau des cases traversees par la ligne
                     }//fin for boundArray


 	 setActifPiege(false);//il ne peut plus s'activer
	 setVisible(true);//il se voit
	 setCasse(monde, true);//il a ete detruit
     }//fin setActifPiege(true)

  }//fin modele explosivetrap
monde.miseAJourResumeStatsPanel();
// Runs for every model, so the player's death is checked after any trap.
if(monde.perso.getCurrentHitPts()<1){monde.perso.setMort(monde,true,0,0);}//le perso meurt
}//fin effetPiege

/**
 * Damage is power minus 10 per armour point. What is left after armour is then passed on to every
 * carried item.
 */
public void explosionCreaturesPerso(Monde monde, int puissance, Entite objet, int x, int y)
{
 //attaque une entite normale: un perso ou une creature


    int degats=puissance;

    if((objet.getbonusDefArmure()*10)>degats)//bonusDefArmure
     {degats=0;}
     else
     {degats=puissance-(objet.getbonusDefArmure()*10);}

    objet.setCurrentHitPts( objet.getCurrentHitPts()-degats );//la victime perd des PdV
    if(objet.getCurrentHitPts()<=0){objet.setMort(monde,true,x,y);}//la victime est morte
    Entite objet2=new Entite();//objet d'equipement courant
    if(!(objet.getEquipementVect().isEmpty()))//si le perso a de l'equipement
      {

       Enumeration e=objet.getEquipementVect().elements();
          while (e.hasMoreElements())
           {
            try{
            objet2=(Entite)e.nextElement();
	    explosionObjets(objet, monde,  degats, objet2,  x,  y);//les objets subissent l'explosion
		   }catch(NoSuchElementException exc){}
	   }
      }

}//fin explosionCreaturesPerso

/**
 * Damage to an object is power minus its material resistance, taken from its structure. At 0 or
 * below the object breaks, and a broken weapon or armour is unequipped from porteur.
 */
public void explosionObjets(Entite porteur, Monde monde, int puissance, Entite objet, int x, int y)
{
 //attaque un objet, prend en compte les resistances, contenu, etc

    if(objet.isClassId(101)){int idx=monde.grille[x][y].indexOf(objet);
		 Wall c=objet.cloneWall();//remplace le mur par sa propre copie sur la case
		 c.setCooX(x);
		 c.setCooY(y);
		  if(idx>=0){monde.grille[x][y].set(idx, c);}else{monde.grille[x][y].add(c);}
		   objet=c;}

    int degats=puissance;

   if(objet.getResistanceMat()>degats)//resistance materiel
    {degats=0;}
    else
    {degats=puissance-objet.getResistanceMat();}
    objet.setStructureMat( objet.getStructureMat()-degats );// resistance (difficulte de destruction) et structure (resistance totale)
    if(objet.getStructureMat()<=0)
     {
     objet.setCasse(monde, true);//l'objet est detruit

     if(objet.isClassId(70) || objet.isClassId(72)){porteur.unequipArme();}
     if(objet.isClassId(71)){porteur.unequipArmure();}
                    }//fin detruit

    if(objet.isClassId(120)==true)//si c'est un sac, les objets contenus subissent l'effet explosion
	   {
	    Entite objet2=new Entite();
	    Vector contenu=objet.getContenu();

	    if(!(contenu.isEmpty()))
	     {
	      Enumeration e=contenu.elements();
		 while (e.hasMoreElements())
		  {
		   try{
		   objet2=(Entite)e.nextElement();
		       // A bag passes the damage left after its own resistance on to its contents,
		       // recursively.
		       explosionObjets(objet, monde,  degats, objet2,  x,  y);
		      }catch(NoSuchElementException exc){}
		  }
	     }//fin sac non vide
	   }//fin sac


}//fin explosionObjets

//getteurs/setteurs

@Override
public boolean getActifPiege(){return actifPiege;}
@Override
public void setActifPiege(boolean acttrap){actifPiege=acttrap;}

@Override
public int getComplexitePiege(){return complexitePiege;}
@Override
public void setComplexitePiege(int complex){complexitePiege=complex;}

@Override
public int getRayonPiege(){return rayon;}
@Override
public int getPuissancePiege(){return puissance;}
@Override
public int getPoids(){return poids;}
@Override
public void setPoids(int pds){poids=pds;}
@Override
public String getNom(){return nom;}

@Override
public void setCasse(Monde monde, boolean broken)
{
casse=broken;
}//fin setCasse
@Override
public boolean getCasse(){return casse;}
@Override
public String getModele(){return modele;}
@Override
public boolean getVisible(){return visible;}
@Override
public void setVisible(boolean visibility){visible=visibility;}
@Override
public String getTileStr(){return tileStr;}

@Override
public void bruit(Monde monde)
 {//son produit par le piege quand il s'active

    if(getModele().compareTo("explosivetrap")==0)
    {monde.sonDistant(this,0, getCooX(), getCooY(), sonActivation, "une explosion", "an explosion");}
    else{monde.sonDistant(this,0, getCooX(), getCooY(), sonActivation, "un mécanisme activé", "an activated mechanism");}

 }//fin bruit

@Override
public String getTypeObjet(){return typeObjet;}
@Override
public String getSonActivation(){return sonActivation;}
@Override
public int getResistanceMat(){return resistanceMat;}
@Override
public void setResistanceMat(int res){resistanceMat=res;}
@Override
public int getStructureMat(){return structureMat;}
@Override
public void setStructureMat(int struct){structureMat=struct;}

}//fin class
