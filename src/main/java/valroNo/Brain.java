package valroNo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Per-creature decision logic, run once per call to ia; it reads the creature's sight lists and
 * the world grids, then hands a decision code and a target entity to procedureACTION.
 */
public class Brain implements Serializable
{
Creature creature;

public Brain(Creature cre)
  {
  creature = cre;
  }


/**
 * Confused or hallucinating creatures lose their enemy flag and skip the whole decision step, so
 * they neither decide nor run radar this turn.
 */
public void ia(Monde monde)
{
	//-----------------------------
	//Pas l'esprit clair ? On supprime immédiatement tout comportement moins naturel de ce fait:
	if(creature.getConfused() || creature.getHallu()) {creature.setAVuEnnemi(false);}
	//-----------------------------
	if( !creature.getMort() && !creature.getConfused() && !creature.getHallu()  )
	{
	//-----------------------------
	//On commence par déterminer si un ennemi est dans le champ de vision de la créature en inspectant le tableau qui regroupe les entités vues par la créature :
	int distEnnemi = 1000000;
	// Relies on getObjetsVusParCreature and getObjetsVusParCreature_Distances being parallel
	// lists: index i in one must match index i in the other.
	for(int i=0;i<creature.getObjetsVusParCreature().size();i=i+1)
	{
	Entite ent =(Entite)creature.getObjetsVusParCreature().get(i);
	Integer entDist = (Integer)(creature.getObjetsVusParCreature_Distances().get(i));
	int intDist = entDist.intValue();
	//On vérifie si cette entité est un ennemi pour notre joli PNJ (s'il s'agit d'une créature) :
	if( creature.estUnEnnemi(ent,false)==true )
	{
	// Keeps the nearest enemy, starting from a large sentinel; on equal distances the first one
	// seen wins.
	if( intDist < distEnnemi) {distEnnemi = intDist; creature.setEnnemiLePlusProche(ent);}
	creature.setAVuEnnemi(true);
	}
	}
	//-----------------------------
	//On vérifie si l'ennemi le plus proche (jusqu'à présent) des yeux (ceux de l'esprit) de la créature est toujours dans le champ de vision :
	if(  creature.getObjetsVusParCreature().contains(creature.getEnnemiLePlusProche()) == false ) { creature.setEnnemiLePlusProche(null);}
	//-----------------------------
	sequenceDeDECISION(monde);
	// Radar runs after the decision, so this turn's choice uses the sight lists as they were
	// before radar updates them.
	creature.radar(monde);
	}
}

/**
 * Later checks overwrite the earlier situation, so order sets priority: enemy in sight, then a
 * call heard, then low hit points, then darkness, then a light to put out. The situation then maps
 * to a decision code: 0 free, 1 cast a spell, 2 pick up underfoot, 3 move to a cell, 4 use an
 * owned item, 5 eat, 6 hold the guard post.
 */
public void sequenceDeDECISION(Monde monde)
{
// A fresh Entite is needed because situations 7, 8 and 9 only set coordinates on it.
Entite butEnt=new Entite();
int situation=0;
int decision=0; //Valeur de retour
///////
if(creature.getPeutManipuler() && creature.getSapiens()) {situation=10;}
// Assigned after situation 10, so these class ids override it; situation 6 below can still
// override them.
if(creature.isClassId(151) || creature.isClassId(152) || creature.isClassId(155)) {situation=9;}
if(creature.getEstDansEau()==true  &&  creature.getAquatique()==false  &&  creature.getVolant()==false  &&  creature.getPasseMuraille()==false ) {situation=6;}
if(creature.getSapiens()==true && creature.getPeutManipuler()==true && situation!=6 )
{
//LES HUMANOIDES PEUVENT MANIPULER DES ARMES & S'HABILLENT SEULS
if(creature.getArmureEquipe()==null) {situation=3;}
// A missing weapon is checked after a missing armor, so it takes priority.
if(creature.getArmeEquipe()==null){situation=2;}
}
//-----------------------------------------
//IL S'AGIT D'UNE CREATURE QUI EST EN STATION GARDANT UN POINT
if(((int)(creature.getEntiteGuardPOINT()).getX() != 0) && ((int)(creature.getEntiteGuardPOINT()).getY() != 0) && ((Math.random()*100) > 80  ||  situation==9)) {situation=8;}
else if(((int)(creature.getEntiteGuardPOINT()).getX() != 0) && ((int)(creature.getEntiteGuardPOINT()).getY() != 0) && situation!=2 && situation!=3 && situation!=9) {situation=-1;} //SINON ELLE RESTE EN STATION

//-----------------------------------------
//DEBUT DE La SEQUENCE DE DECISION:
//
///DECISION 1: Si un ennemi est vu, la créature n'a pas d'autre but précis pour l'heure
for(int i=0;i<creature.getObjetsVusParCreature().size();i=i+1)
{
Entite ent =(Entite)creature.getObjetsVusParCreature().get(i);
if( creature.estUnEnnemi(ent,false)==true ) {situation=0;}
}
//-----------------------------------------
///DECISION 2: Un allié a appelé la créature
if(((int)(creature.getEntiteEntenduPOINT()).getX() != 0) && ((int)(creature.getEntiteEntenduPOINT()).getY() != 0)){situation=7;}
//-----------------------------------------
///DECISION 3: la créature est blessée et ses points de vie sont inférieurs à la moitié du total
if((creature.getCurrentHitPts())<=((creature.getMaxHitPts())*1)/2  &&  situation!=6  && creature.getSapiens() && creature.getPeutManipuler() ){situation=1;}
//-----------------------------------------
///DECISION 4: la nuit, la créature n'y voit que dalle alors qu'il fait plutôt sombre ce soir
if(creature.getSapiens()==true && creature.getPeutManipuler()==true  &&  situation!=6  && (monde.eclairageGrid[creature.getCooX()][creature.getCooY()] == 2) && creature.getNightvision()==false ) {situation=4;}
if(creature.getSapiens()==true && creature.getPeutManipuler()==true  && (creature.porteUnObjetEclairant==true)  &&  ((monde.getNuit()==false && (int)(monde.perso.indexTerrainZ)<=0) || (creature.getEstDansEau()==true  &&  creature.getAquatique()==false  &&  creature.getVolant()==false)) )
{
situation=5;//Il fait jour en surface ou la créature est dans l'eau: cela pourrait valoir le coup d'economiser l'huile...
}
//------------------------------------------
///*****************DECISIONS PRISES*************************************
//cela ne marche que si un sapiens peut manipuler, dans un souci de simplicité
//IDEE: La créature a-t-elle un objet utile à ses pieds ou alentours ? Si oui, elle se rend à cet endroit pour tenter de le ramasser
Entite objetUtile,objetUtileSousCreature,objetUtileAProximite;
// With nimporte=true the class and model lists are never read, so passing null is allowed here.
if(situation==10)
{
Entite nimportequelObjetSousCreature = unObjetUtileSousCreature(null,null,monde,true);
Entite nimportequelObjetAProximite = unObjetUtileAProximite(null,null,monde,true);

if(nimportequelObjetSousCreature!=null  &&  nimportequelObjetSousCreature.isCreatureId()==false  && nimportequelObjetSousCreature.isClassId(150)==false) {decision = 2; butEnt = nimportequelObjetSousCreature;}else{ if(nimportequelObjetAProximite!=null  &&  nimportequelObjetAProximite.isCreatureId()==false && nimportequelObjetAProximite.isClassId(150)==false  ){decision = 3; butEnt = nimportequelObjetAProximite;}}
}

/// RESTER A SON POSTE DE GARDE
if(situation==-1) {decision = 6;}


// NIMPORTE QUOI
if(situation==0) {decision = 0;}

///SE SOIGNER
if(situation==1)
{
// Healing spells are type 2; type 0 is the offensive spell used further down.
Spell sortUtile = aUnSortUtileALancer(2);
//--------------------------------------
ArrayList modelesAR = new ArrayList();
// classesAR stays empty, so only the model names match; aUnObjetUtile must get a non-null list
// even when it is empty.
ArrayList classesAR = new ArrayList();
modelesAR.add("lesserhealingpotion");
modelesAR.add("mediumhealingpotion");
modelesAR.add("majorhealingpotion");
//--------------------------------------
objetUtile = aUnObjetUtile(modelesAR, classesAR);
objetUtileSousCreature = unObjetUtileSousCreature(modelesAR,classesAR,monde,false);
objetUtileAProximite = unObjetUtileAProximite(modelesAR,classesAR,monde,false);
//--------------------------------------
if(sortUtile!=null) {decision = 1; butEnt = sortUtile;}
else{
if(objetUtile!=null){decision = 4; butEnt = objetUtile;}
else{
if(objetUtileSousCreature!=null){decision = 2; butEnt = objetUtileSousCreature;}
else{
if(objetUtileAProximite!=null){decision = 3; butEnt = objetUtileAProximite;}
else{ decision = 0; }
}
}
}
}
///S'EQUIPER D'UNE ARME
if(situation==2)
{
ArrayList modelesAR = new ArrayList();
ArrayList classesAR = new ArrayList();
classesAR.add(Integer.valueOf(70));//ARME
//--------------------------------------
objetUtile = aUnObjetUtile(modelesAR, classesAR);
objetUtileSousCreature = unObjetUtileSousCreature(modelesAR,classesAR,monde,false);
objetUtileAProximite = unObjetUtileAProximite(modelesAR,classesAR,monde,false);
//--------------------------------------
if(objetUtile!=null){decision = 4; butEnt = objetUtile;}
else{
if(objetUtileSousCreature!=null){decision = 2; butEnt = objetUtileSousCreature;}
else{
if(objetUtileAProximite!=null){decision = 3; butEnt = objetUtileAProximite;}
else{ decision = 0; }
}
}
}
///S'EQUIPER D'UNE ARMURE
if(situation==3)
{
ArrayList modelesAR = new ArrayList();
ArrayList classesAR = new ArrayList();
classesAR.add(Integer.valueOf(71));//CORPS
//--------------------------------------
objetUtile = aUnObjetUtile(modelesAR, classesAR);
objetUtileSousCreature = unObjetUtileSousCreature(modelesAR,classesAR,monde,false);
objetUtileAProximite = unObjetUtileAProximite(modelesAR,classesAR,monde,false);
//--------------------------------------
if(objetUtile!=null){decision = 4; butEnt = objetUtile;}
else{
if(objetUtileSousCreature!=null){decision = 2; butEnt = objetUtileSousCreature;}
else{
if(objetUtileAProximite!=null){decision = 3; butEnt = objetUtileAProximite;}
else{ decision = 0; }
}
}
}

///ALLUMER UNE SOURCE DE LUMIERE
if(situation==4)
{
ArrayList modelesAR = new ArrayList();
ArrayList classesAR = new ArrayList();
modelesAR.add("chandelier");
modelesAR.add("torche");
modelesAR.add("lanterne");
//--------------------------------------
objetUtile = aUnObjetUtile(modelesAR, classesAR);
//--------------------------------------
//Si la créature a une source de lumière dans son équipement qui n'est pas allumée, on l'éclaire. Dans le cas contraire, elle fait autre chose
if(objetUtile!=null  &&  objetUtile.getAlume()==false  &&  objetUtile.getPeutEclairer()  &&  objetUtile.getHuile()>0  &&  !creature.getEstDansEau() ) {decision = 4; butEnt = objetUtile;}else {decision = 0;}
}

///EXTINCTION D'UNE SOURCE DE LUMIERE
if(situation==5)
{
ArrayList modelesAR = new ArrayList();
ArrayList classesAR = new ArrayList();
modelesAR.add("chandelier");
modelesAR.add("torche");
modelesAR.add("lanterne");
//--------------------------------------
objetUtile = aUnObjetUtile(modelesAR, classesAR);
//--------------------------------------
//Si la créature a une source de lumière dans son équipement qui est allumée, on éteint l'objet...
if(objetUtile!=null  &&  objetUtile.getAlume()  &&  objetUtile.getPeutEclairer()  &&  objetUtile.getHuile()>0 ){decision = 4; butEnt = objetUtile;}else {decision = 0;}
}

///APPROCHE EN NAGEANT JUSQU'A LA RIVE
if(situation==6)
{
// Scans only cells 10 to 89 on each axis for the nearest dry cell; only cells strictly closer than
// 100 are kept.
int distanceRive = 100;
int riveX = 0;
int riveY = 0;
int x = 10;
             while(x<=89)
             {
             int y = 10;
               while(y<=89)
               {
               //L'eau est-elle absente à cet endroit ? and distance inferieure à la plus proche trouvée ?
               if(monde.eauGrid[x][y]==false  &&  creature.calculDistanceRadar(x,y)<distanceRive )
               {
               riveX=x;
               riveY=y;
               distanceRive = creature.calculDistanceRadar(x,y);
               }
               y=y+1;
               }
             x=x+1;
             }
// A dry cell found at x or y equal to 0 would count as not found, but the scan never reaches 0.
if(riveX!=0 && riveY!=0){decision = 3; butEnt = new Entite(); butEnt.setCooX(riveX); butEnt.setCooY(riveY);}else {decision = 0;}
}
///SE RAPPROCHER DE L'ORDRE qui vient d'être entendu
if(situation==7){decision = 3; butEnt.setCooX( (int)((creature.getEntiteEntenduPOINT()).getX()) ); butEnt.setCooY( (int)((creature.getEntiteEntenduPOINT()).getY()) );}

///SE RAPPROCHER DE L'ORDRE de rester auprès d'un point
if(situation==8){decision = 3; butEnt.setCooX( (int)((creature.getEntiteGuardPOINT()).getX()) ); butEnt.setCooY( (int)((creature.getEntiteGuardPOINT()).getY()) );}

/// MANGER UN CADAVRE
if(situation==9  && (creature.isClassId(151) ||  creature.isClassId(152) ||  creature.isClassId(155)) )
{
// Defaults to 0 so that seeing no corpse falls through to the offensive spell check.
decision = 0;
//--------------------------------------
objetUtile = unCadavreMangeableASesPieds(monde);
//--------------------------------------
//Si la créature a un cadavre mangeable sous ses pieds, il va le manger
if(objetUtile!=null) {decision = 5; butEnt = objetUtile;}
else
{ //Sinon elle le cherche
for(int i=0;i<creature.getObjetsVusParCreature().size();i=i+1)
{
Entite ent =(Entite)creature.getObjetsVusParCreature().get(i);
// No break, so the last matching corpse in the sight list wins, not the nearest.
if( creature.estUnEnnemi(ent,true)==true  &&  ent.getMort()==true  ) {decision = 3; butEnt.setCooX(ent.getCooX()); butEnt.setCooY(ent.getCooY());}//DECISION=3: La créature se rend là où l'objet est
}
}
}

///LANCER OFFENSIF
if(decision==0 && creature.getEnnemiLePlusProche()!=null)
{Spell sortUtile = aUnSortUtileALancer(0); if(sortUtile!=null){decision = 1; butEnt = sortUtile;}}

///DECISION 21: FUIR si les points de vie sont inférieurs au quart des points de vie maximums
if(!(creature.isClassId(159)) && !(creature.isClassId(154)) && !(creature.isClassId(155)) && !(creature.isClassId(153)) && !creature.getMort() && creature.getCurrentHitPts()<Math.round(creature.getMaxHitPts()/4)) {creature.setFlee(true);}
else if(creature.getCurrentHitPts()>=Math.round(creature.getMaxHitPts()/4)) {creature.setFlee(false);}

///Le joueur voit-il cette créature ?
if(monde.perso.entitesVuesAR.contains(creature)==true) {}

			  // The flee flag is set before the action, so procedureACTION sees the value for this
			  // turn.
			  creature.procedureACTION(monde,decision,butEnt);


}

/**
 * Returns the last unbroken, visible item in the equipment that matches any class id or model
 * name; null when nothing matches.
 */
public Entite aUnObjetUtile(ArrayList modelesAR,ArrayList classesAR)
{
Entite rep=null;
if(creature.getEquipementVect().isEmpty()==false)
{
Enumeration e = creature.getEquipementVect().elements();
              while(e.hasMoreElements())
              {
                 try
                 {
                 // The catch only covers nextElement running out; other exceptions still
                 // propagate.
                 Entite objet = (Entite)e.nextElement();
                 if(objet.getCasse()==false && objet.getVisible()==true)
                 {
                     for(int i=0;i<classesAR.size();i=i+1)
                     {
                     int classInt = ((Integer)classesAR.get(i)).intValue();
                     if(classInt == objet.getClassId()) {rep=objet;}
                     }
                     for(int i=0;i<modelesAR.size();i=i+1)
                     {
                     String modelStr = (String)modelesAR.get(i);
                     if(modelStr.compareTo(objet.getModele()) == 0) {rep=objet;}
                     }
                 }
                 }catch(NoSuchElementException exc) {}
              }
}
return(rep);
}

/**
 * Class 151 creatures never take class 159 corpses; if several corpses match, the last one in the
 * cell is returned.
 */
public Entite unCadavreMangeableASesPieds(Monde monde)
{
Entite rep=null;

if(monde.grille[creature.getCooX()][creature.getCooY()].isEmpty()==false)
{
for(int e=0;e<monde.grille[creature.getCooX()][creature.getCooY()].size();e=e+1)
{
    try{
    Entite objet = (Entite)(monde.grille[creature.getCooX()][creature.getCooY()]).get( e );
     if( objet.isCreatureId() && objet.getVisible()==true  &&  !( (creature.isClassId(151)) && (objet.isClassId(159)) )  &&  creature.estUnEnnemi(objet,true)==true  &&  objet.getMort()==true  )
     {
     rep=objet;
     }
    }catch(NoSuchElementException exc) {}
}
}
return(rep);
}


/**
 * Carry limit is strength times 10; for example strength 12 with load 100 allows an object of
 * weight 20 but not 21.
 */
public boolean peutLeSoulever(Creature cre, Entite objet)
{
//Qui Porte Trop Porte Pas
boolean rep = false;
int max = cre.getForce()*10;
int current = cre.getEncombrement();
if( (current+objet.getPoids()) <= max ){rep=true;}
return(rep);
}

/**
 * Classes 10, 11, 12 and 150 are never returned. Among the remaining items the last match in the
 * cell wins.
 */
public Entite unObjetUtileSousCreature(ArrayList modelesAR, ArrayList classesAR, Monde monde, boolean nimporte)
{
Entite rep=null;

if(monde.grille[creature.getCooX()][creature.getCooY()].isEmpty()==false)
{
for(int e=0;e<monde.grille[creature.getCooX()][creature.getCooY()].size();e=e+1)
{
    try{
    Entite objet = (Entite)(monde.grille[creature.getCooX()][creature.getCooY()]).get( e );
     if( objet.isClassId(11)==false && objet.isClassId(10)==false && objet.isClassId(12)==false  &&  objet.isClassId(150)==false  && objet.getCasse()==false && objet.getVisible()==true  && peutLeSoulever(creature,objet))
     {
            if(nimporte==false)
            {
                     for(int i=0;i<classesAR.size();i=i+1)
                     {
                     int classInt = ((Integer)classesAR.get(i)).intValue();
                     if(classInt == objet.getClassId()) {rep=objet;}
                     }
                     for(int i=0;i<modelesAR.size();i=i+1)
                     {
                     String modelStr = (String)modelesAR.get(i);
                     if(modelStr.compareTo(objet.getModele()) == 0) {rep=objet;}
                     }
            }else{rep=objet;}
     }
    }catch(NoSuchElementException exc) {}
}
}
return(rep);
}

/**
 * Unlike the underfoot search, this does not exclude classes 10, 11 or 12.
 */
public Entite unObjetUtileAProximite(ArrayList modelesAR,ArrayList classesAR,Monde world, boolean nimporte)
{
boolean presencePiege = false;
Entite rep=null;
//-----------------------------
    for(int e=0;e<creature.getObjetsVusParCreature().size();e=e+1)
    {
     Entite objet = (Entite)creature.getObjetsVusParCreature().get(e);
     if( objet.getCasse()==false && objet.getVisible()==true  && peutLeSoulever(creature,objet))
     {
            if(nimporte==false)
            {
                     for(int i=0;i<classesAR.size();i=i+1)
                     {
                     int classInt = ((Integer)classesAR.get(i)).intValue();
                     if(classInt == objet.getClassId()) {rep=objet;}
                     }
                     for(int i=0;i<modelesAR.size();i=i+1)
                     {
                     String modelStr = (String)modelesAR.get(i);
                     if(modelStr.compareTo(objet.getModele()) == 0) {rep=objet;}
                     }
            }else{rep=objet;}
    }
}

// Only a class 90 entity that the creature itself sees cancels the pick; an unseen one is ignored.
if(rep!=null)
{
if(world.grille[rep.getCooX()][rep.getCooY()].isEmpty()==false)
{
for(int i=0;i<world.grille[rep.getCooX()][rep.getCooY()].size();i=i+1)
{
try
{
Entite objet2 = (Entite)(world.grille[rep.getCooX()][rep.getCooY()]).get( i );
if(objet2.isClassId(90) && creature.getObjetsVusParCreature().contains(objet2)){presencePiege=true;} //DETECTION DE PIEGE lapin
}catch(NoSuchElementException exc) {}
}
}
}

if(presencePiege==true){rep = null;}
//-----------------------------
return(rep);
}

/**
 * Returns the last memorized spell of type t whose level is within the current power; null if
 * none.
 */
public Spell aUnSortUtileALancer(int t)
{
Spell sp = null;
Spell sortChoisi = null;
if(creature.getMemSorts().size()>0)
{

           for(int csort=0; csort<creature.getMemSorts().size(); csort++)
           {
           sp = (Spell)creature.getMemSorts().get(csort);
           if(sp.getTypeSort()==t)
           {
           if(creature.getCurrentPower()>=sp.getNiveau())
           {
           sortChoisi = sp;
           }
           }
           }

}
return(sortChoisi);
}




}
