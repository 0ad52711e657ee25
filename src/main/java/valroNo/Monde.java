/*
 * Holds one 100×100 level grid of entity lists plus parallel per-cell overlays (water, blood,
 * light, sound, debug) and runs the world turn over the inner band 10..89. tourMonde is the
 * per-turn driver: it rebuilds the entity caches with creationDesArrayEntites, lets creatures act,
 * then resolves mines, holes, day and night, rain, blood, undead, light, hunger and damage before
 * refreshing the stats panel. Melee, kicks, breaking, spells and throws are resolved here and feed
 * sonDistant, which reports sounds to the player and, through propagationSon, alerts creatures.
 * Entities leaving the level are queued in entitesTombeesXYZ with their target level and put back
 * by recuperationObjetsTombes when the player reaches it.
 */
package valroNo;

import java.awt.Point;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;


/**
 * Only the non-transient fields are serialized: pluieImpossible, the two map names,
 * entitesTombeesXYZ, grille, mapGrid, coord_RIVIERES, baseDanger and missString. After
 * deserialization the transient fields other than the final constants come back as null, 0 or
 * false rather than their initializers, so caches, overlays, perso and jeuPan have to be assigned
 * again before the turn code runs.
 */
public class Monde implements Serializable{
    boolean pluieImpossible=false;
    String nomMap="nomMap";
    String nomMapE="nomMapE";
    /**
     * Indexes run 0..99, but game logic only walks minBd..maxBd (10..89), leaving a 10-cell margin
     * on each side that neighbour and radius lookups around an inner cell can read without leaving
     * the array. getTG returns the literal 100, not this field.
     */
    private transient final int tailleGrille=100;
    public int getTG(){return 100;}
    final transient int minBd=10,maxBd=89;
    /**
     * XBORD_MAX and YBORD_MAX are 90, one past the last inner index.
     */
    final transient int dimensionXY=tailleGrille, XBORD_MAX=maxBd+1, YBORD_MAX=maxBd+1;
    transient boolean noiseTracking=true;
    /**
     * Rebuilt every turn by creationDesArrayEntites: minesList holds model "explosivetrap",
     * trousList model "trou", livingDeads class id 159.
     */
    transient ArrayList minesList =new ArrayList();
    transient ArrayList trousList=new ArrayList();
    transient ArrayList livingDeads =new ArrayList();
    transient boolean pauseWhenCreatHitBol=true;
    /**
     * Queue of CoordXYZ records, each pairing an entity already removed from grille with the level
     * (X, Y, Z) it must reappear on; the entity keeps its last cell coordinates, which
     * recuperationObjetsTombes uses to place it.
     */
    ArrayList entitesTombeesXYZ=new  ArrayList();
    transient Bresenham bresen=new Bresenham();
    transient boolean asciiBol = false;
    transient boolean cibleurBoolean=false;public void setCibleurBoolean(boolean b){cibleurBoolean=b;}public boolean getCibleurBoolean(){return cibleurBoolean;}
    transient Point cibleurPt=new Point(0,0);public void setCibleurPt(Point b){cibleurPt=b;}public Point getCibleurPt(){return cibleurPt;}
    transient  boolean memInfoBol=false;
    transient boolean mondePause=false;
    transient boolean largeTilesBol=true;
    transient boolean renderRainBol=true;
    transient boolean npcDisplayHealthBar=true;
    /**
     * Filled by creationBordureMONDE with the ring of cells on rows and columns 10 and 89; the
     * four corners are added twice, so the list holds 320 points.
     */
    private transient ArrayList bordureMONDE = new ArrayList();

    transient int zoom = 0;
    transient String strModele ="";
    private transient int orient = 0;
    transient Point insertPt=new Point(0,0);
    transient Point oldInsertPt=new Point(0,0);
    
    transient boolean bruitPas=false;
    transient boolean reinerTrees    = false;
    transient boolean pluie=true;
    /**
     * precedentTourPluie and precedentTourSang mark the last turn the 100-turn rain and blood
     * cycles fired; tourMonde compares tour with them plus 100.
     */
    transient int precedentTourPluie=0;
    transient int precedentTourSang=0;
    transient boolean losOn=true;
     private transient int dommageEquip=0;
    transient boolean messageErrorMem =false;
    /**
     * One entity list per cell, serialized with the world. The array starts with null elements:
     * the constructor does not create the lists, creationTerrainAleatoire does, so every isEmpty()
     * scan in this class needs a generated or loaded level first.
     */
    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
    transient int[][] shadowGrid=new int[tailleGrille][tailleGrille];
    transient int[][] eclairageGrid=new int[tailleGrille][tailleGrille];
    /**
     * Blood marks per cell: tourMonde writes 2 under a badly hurt player and lowers every value
     * every 100 turns.
     */
    transient int[][] bloodGrid=new int[tailleGrille][tailleGrille];
    transient int[][] exploGrid=new int[tailleGrille][tailleGrille];
    transient boolean[][] infraRedGrid=new boolean[tailleGrille][tailleGrille];
    transient boolean[][] xRayGrid=new boolean[tailleGrille][tailleGrille];
    int[][] mapGrid=new int[tailleGrille][tailleGrille];
    transient boolean[][] memoTerrainGrid = new boolean[tailleGrille][tailleGrille];
    transient boolean[][] eauGrid = new boolean[tailleGrille][tailleGrille];
    transient boolean[][] trousPlafondGrid = new boolean[tailleGrille][tailleGrille];
    transient Ground[][] groundsGrid=new Ground[tailleGrille][tailleGrille];
    transient boolean testGRIDSBol=false;
    transient int[][] testObjetsVusParCreatureGrid=new int[tailleGrille][tailleGrille];
    transient int[][] testRadarCreatureGrid=new int[tailleGrille][tailleGrille];
    transient int[][] testDestinationGrid=new int[tailleGrille][tailleGrille];
    transient int[][] testEnnemisVusParCreatureGrid=new int[tailleGrille][tailleGrille];
    transient int[][] testGrid=new int[tailleGrille][tailleGrille];
    transient int[][] testDistancesPFGrid=new int[tailleGrille][tailleGrille];
    transient int[][] testSonGrid=new int[tailleGrille][tailleGrille]; 
    transient Personnage perso = new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
     /**
      * nuit and precedentTourNuit drive the 300-turn day/night cycle in tourMonde; undeads also
      * reads precedentTourNuit==tour to detect the turn night fell.
      */
     private transient boolean nuit=true;
     private transient int precedentTourNuit=0;

     private transient int tour=0;
      transient PanneauJeu jeuPan;
      /**
       * Set once the player's kick or break sound has been emitted this turn, so several player
       * kicks in one turn make one sound; tourMonde clears it at the start of each world turn.
       */
      transient boolean onAEntenDuLeCoup=false;
                          

          /**
           * Builds the border ring and fills mapGrid with 9; bloodGrid and trousPlafondGrid are
           * already 0 and false from allocation, so the loop restates their defaults. message and
           * messageImage tolerate a null panel, but tourMonde, sonDistant and the stats update
           * dereference jeuPan directly.
           */
          public Monde(PanneauJeu pj){
          jeuPan = pj;
          creationBordureMONDE();
          initialisationMapGrid();
                    for (  int x=0; x<tailleGrille; x++ ) {
                    for (  int y=0; y< tailleGrille; y++ ) {
                    bloodGrid[x][y]=0;
                    trousPlafondGrid[x][y]=false;
          }
          }
        }

   /**
    * Loads the gate file kept in the player's save folder, records under the current level key
    * "x..y..z.." every cell holding a down stair (suffix sD), up stair (sU) or hole (sT), then
    * saves it. A cell matching several models gets one entry per match. Example: on level (2,3,1)
    * a down stair at (40,55) inserts "x40y55sD" under "x2y3z1".
    */
   public void analyzeDynamicGates(){
     MapsGates dg=new MapsGates("./save/"+perso.getNom()+"/dg.dat");dg.loadPMG();
     String coord="x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ;
     for (  int x=minBd; x<=maxBd; x++ ) {
     for (  int y=minBd; y<=maxBd; y++ ) {
     if(!grille[x][y].isEmpty()){
     for ( int i=0;i<grille[x][y].size();i++){
     try{
     Entite objet=(Entite)grille[x][y].get(i);
           if(objet.getModele().compareTo("standardstairDOWN")==0){
           dg.insertLocalCoords(coord,"x"+x+"y"+y+"sD");}
           if(objet.getModele().compareTo("standardstairUP")==0){
           dg.insertLocalCoords(coord,"x"+x+"y"+y+"sU");}
           if(objet.getModele().compareTo("trou")==0){
           dg.insertLocalCoords(coord,"x"+x+"y"+y+"sT");}
      }catch (NoSuchElementException exc) {}
     }
     }
     }
     }
     dg.savePMG();
    }

/**
 * Top and bottom rows come from the first loop, left and right columns from the second; the list
 * is never cleared, so calling this again duplicates every entry.
 */
public void creationBordureMONDE(){
for ( int x=minBd; x<=maxBd; x++ ) {
   bordureMONDE.add(new Point(x,minBd));
   bordureMONDE.add(new Point(x,maxBd));
  }
for ( int y=minBd; y<=maxBd; y++ ) {
   bordureMONDE.add(new Point(minBd,y));
   bordureMONDE.add(new Point(maxBd,y));
  }
}
public ArrayList getBordureMONDE(){return bordureMONDE;}

/**
 * Fills every cell, margin included, with 9.
 */
public void initialisationMapGrid(){
for ( int x=0; x<tailleGrille; x++ ) {
    for ( int y=0; y< tailleGrille; y++ ) {
    mapGrid[x][y]=9;
          }
    }
}


/**
 * Does nothing when no game panel is attached.
 */
public void messageImage(String im,int pos){
if(jeuPan!=null)
   jeuPan.messagesPanel.remplissageImage(im,pos);
}
/**
 * Forwards the text and sets afficherSeparateurRound, so tourMonde prints the end-of-round banner
 * only for turns in which something was reported; without a panel the flag stays unset. Most calls
 * in this class pass true with the English wording and false with the French one.
 */
public void message(String me, boolean here,String couleur){
if(jeuPan!=null){
   jeuPan.messagesPanel.remplissageMessages(me, here,couleur);
   afficherSeparateurRound=true;
}
}

public void imageEtMessage(String im,String me, boolean here,String couleur){
if(jeuPan!=null){
   jeuPan.messagesPanel.remplissageImage_et_Message(im,me, here,couleur);
   afficherSeparateurRound=true;
}
}

/**
 * Euclidean distance truncated toward zero: (0,0) to (3,4) gives 5, (0,0) to (1,1) gives 1 since
 * 1.41 is cut down. sonDistant uses it for volume loss and the reported range.
 */
public int calculDistanceDeuxPoints(int sX,int sY,int dX,int dY){
int diffX=sX-dX;int diffY=sY-dY;
int dist=(int)(Math.sqrt( Math.pow(diffX,2)+ Math.pow(diffY,2) ));
return dist;
}

/**
 * Clears only the inner band; margin cells keep whatever they held.
 */
public void nettoyageMemoTerrainGrid(){
for (  int x=minBd; x<=maxBd; x++ ) {
for (  int y=minBd; y<=maxBd; y++ ) {
memoTerrainGrid[x][y]=false;
}
}
}
/**
 * Drains a connected body of class-110 entities: each one on this cell that passes the contains
 * test is taken off the grid, stamped with this cell and queued to reappear one level deeper
 * (Z+1). Only when this cell yielded at least one does it recurse into all eight neighbours,
 * diagonals included; drained cells have nothing left to find, which ends the recursion.
 */
public void chasseD_Eau(int chX,int chY){
boolean ilyaeau=false;
if(!grille[chX][chY].isEmpty()){
for ( int i=0;i<grille[chX][chY].size();i++){
try{
Entite objet=(Entite)grille[chX][chY].get(i);
if(objet.getClassId()==110 && !entitesTombeesXYZ.contains(objet)){
   grille[chX][chY].remove(objet);
   objet.setCooX(chX);
   objet.setCooY(chY);
   entitesTombeesXYZ.add(new CoordXYZ(objet,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ+1)); ilyaeau=true;
 }
}catch (NoSuchElementException exc) {}
} }
if(ilyaeau){
chasseD_Eau(chX+1,chY+1);
chasseD_Eau(chX,chY+1);
chasseD_Eau(chX+1,chY);
chasseD_Eau(chX-1,chY-1);
chasseD_Eau(chX,chY-1);
chasseD_Eau(chX-1,chY);
chasseD_Eau(chX+1,chY-1);
chasseD_Eau(chX-1,chY+1);
}
}


/**
 * Per-turn caches filled by creationDesArrayEntites: ar10, ar12 and ar101 by class id; the
 * merchant, stair and all-entity lists and persoInstances only while memInfoBol is set, for the
 * memory report at the end of tourMonde.
 */
transient ArrayList ar10=new ArrayList();
transient ArrayList ar12=new ArrayList();
transient ArrayList ar101=new ArrayList();
transient ArrayList arMarchands=new ArrayList();
transient ArrayList arStairUp=new ArrayList();
transient ArrayList arStairDown=new ArrayList();
transient ArrayList arALL=new ArrayList();
transient int persoInstances=0;
/**
 * The memInfo lists are cleared under the same flag that fills them, so with memInfoBol off they
 * are neither refilled nor emptied.
 */
public void nettoyageArraysEntites(){
persoInstances=0;
ar10.clear();
ar12.clear();
ar101.clear();
livingDeads.clear();
minesList.clear();
trousList.clear();
creaturesActivesAR.clear();
if(memInfoBol){
arMarchands.clear();
arStairUp.clear();
arStairDown.clear();
arALL.clear();
}
}

/**
 * Single pass over the inner band that resets per-cell overlays and rebuilds every per-turn cache;
 * tourMonde calls it first, so the rest of the turn reads this snapshot. A cell is water in
 * eauGrid when it holds a class-110 entity and no class-130 one.
 */
public void creationDesArrayEntites(){
instancesCREAT=0;instancesTOTAL=0;
nettoyageArraysEntites();
for ( int x=minBd; x<=maxBd; x++ ) {
for ( int y=minBd; y<=maxBd; y++ ) {
// presencePassage and presenceEau are fields used as per-cell scratch, so they must be reset for
// each cell before its entity loop.
presencePassage=false;presenceEau=false;
// exploGrid is kept for one rebuild after tourVisuelExplosion is raised: tourMonde lowers the flag
// right after calling this method, so the following rebuild wipes it.
if(!tourVisuelExplosion)
exploGrid[x][y]=0;
if(testGRIDSBol){
// Debug grids are reset only while testGRIDSBol is set; testSonGrid is reset to -666 only when
// tour is a multiple of 4, so sound traces stay visible across several turns, and
// testDistancesPFGrid resets to 666.
testObjetsVusParCreatureGrid[x][y]=0;testEnnemisVusParCreatureGrid[x][y]=0;testRadarCreatureGrid[x][y]=0;testDestinationGrid[x][y]=0;testDistancesPFGrid[x][y]=666;if(tour%4==0){testSonGrid[x][y]=-666;}testGrid[x][y]=0;}
eauGrid[x][y]=false;
if(!grille[x][y].isEmpty()){
for ( int i=0;i<grille[x][y].size();i++){
     try{
     Entite objet=(Entite)grille[x][y].get(i);
     // Only a zero coordinate is overwritten with the cell the entity sits in; a non-zero stored
     // value is kept even if it differs.
     if(objet.getCooX()==0)
     objet.setCooX(x);
     if(objet.getCooY()==0)
     objet.setCooY(y);
     if(objet.isClassId(10) && !ar10.contains(objet))
     ar10.add(objet);
     if(objet.isClassId(12) && !ar12.contains(objet))
     ar12.add(objet);
     if(objet.isClassId(101) && !ar101.contains(objet))
     ar101.add(objet);
     if(objet.getModele().compareTo("explosivetrap")==0 && !minesList.contains(objet))
     minesList.add(objet);
     if(objet.getModele().compareTo("trou")==0 && !trousList.contains(objet))
     trousList.add(objet);
     if(objet.getClassId()==159 && !livingDeads.contains(objet))
     livingDeads.add(objet);
     if(objet.isClassId(110 ))
     presenceEau=true;
     if(objet.isClassId(130 ))
     presencePassage=true;
     
     // aBouge is cleared first, so the next test always sees false and every living creature not
     // already listed becomes active this turn.
     if(objet.isCreatureId() && objet.getABouge())
     objet.setABouge(false);
     if(objet.isCreatureId() && !objet.getABouge() && !objet.getMort() && !creaturesActivesAR.contains(objet))
     creaturesActivesAR.add(objet);
     // instancesCREAT counts dead creatures too; tourMonde compares it with the previous turn's
     // count.
     if(objet.isCreatureId())
     instancesCREAT++;
     if(memInfoBol){
     if(objet.getEspece().compareTo("marchand")==0 && !arMarchands.contains(objet))
     arMarchands.add(objet);     
     if(objet.getModele().compareTo("standardstairUP")==0 && !arStairUp.contains(objet))
     arStairUp.add(objet); 
     if(objet.getModele().compareTo("standardstairDOWN")==0 && !arStairDown.contains(objet))
     arStairDown.add(objet); 
     if(!arALL.contains(objet))
     arALL.add(objet);   
     if(objet.isClassId(150))
     persoInstances++;
     }
     }catch (NoSuchElementException exc) {}
   }
}
if  ( presenceEau && !presencePassage   )
eauGrid[x][y]=true;
}
}
}

 transient boolean tourVisuelExplosion=false;
        transient boolean halluTourSon=false;
        transient boolean pluieTourSon=false;
transient boolean afficherSeparateurRound=false;
transient ArrayList creaturesActivesAR=new ArrayList();
transient boolean tourJoueurBol=true;
transient boolean presenceEau=false;
transient boolean presencePassage=false;
transient int instancesCREAT=0,instancesTOTAL=0;
transient int previousInstancesCREAT=10000;

/**
 * Runs one world turn after the player acts; tourJoueurBol stays false until the very end. Order
 * matters: the rebuild comes first so creatures, mines and holes see fresh caches; the visible set
 * is refreshed after creatures move; the night toggle runs before undeads, which tests
 * precedentTourNuit==tour; tour is incremented near the end, so the banner shows tour-1.
 */
public void tourMonde(){
tourJoueurBol=false;
creationDesArrayEntites();
onAEntenDuLeCoup=false;
perso.setPreviousHits(0);
// Ambient playback is stopped when sounds are off, and also whenever the hallucination or rain
// state differs from last turn; halluTourSon and pluieTourSon hold last turn's state for that
// comparison.
if(!jeuPan.leJeu.sonsBol && jeuPan.leJeu.getThreadSonAmbiance().player!=null)
jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
if((perso.getHallu() && !halluTourSon) || (!perso.getHallu() && halluTourSon)){
if(jeuPan.leJeu.getThreadSonAmbiance().player!=null)
jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
}else{
if((pluie && !pluieTourSon) || (!pluie && pluieTourSon))

if(jeuPan.leJeu.getThreadSonAmbiance().player!=null)
jeuPan.leJeu.getThreadSonAmbiance().player.stopper();

}

if(perso.getHallu())halluTourSon=true;else halluTourSon=false;if(pluie)pluieTourSon=true;else pluieTourSon=false;

tourVisuelExplosion=false; 
// previousInstancesCREAT starts at 10000, so the first turn cannot print the banner unless more
// than 10000 creatures exist.
if(instancesCREAT>previousInstancesCREAT){

  message("######################################",true,"white");
  message("######################################",false,"white");
message("### test: creature instances + "+(instancesCREAT-previousInstancesCREAT)+" ###",true,"white");
message("### test: creature instances + "+(instancesCREAT-previousInstancesCREAT)+" ###",false,"white");
message("######################################",true,"white");
  message("######################################",false,"white");
}
previousInstancesCREAT=instancesCREAT;
tourDesCreatures();
for ( int x=minBd; x<=maxBd; x++ ) {
   for ( int y=minBd; y<=maxBd; y++ ) {
      if(!grille[x][y].isEmpty()){
      for ( int i=0;i<grille[x][y].size();i++){
      try{
      Entite objet=(Entite)grille[x][y].get(i);
      // Only items outside the creature, 150, 10, 11 and 12 classes take the water flag, and an
      // item in a water cell is also put out.
      if(!objet.isCreatureId() && !objet.isClassId(150) && !objet.isClassId(10) && !objet.isClassId(11) && !objet.isClassId(12)){
      	if(eauGrid[x][y]){
      	objet.setEstDansEau(true);
      	objet.setAlume(false);
      	}else
      	objet.setEstDansEau(false);
      	}
      }catch (NoSuchElementException exc) {}
      }
      }
   }}

updateAR_EntitesVuesParPerso();

// Weights on a trap cell are summed in list order; once the running total reaches the trap's
// weight plus 5 while the trap is active, the entity that tipped it triggers the trap, and the
// test repeats for each later entity. chercheEntiteALLXY skips class 150, so that weight never
// counts. Example: trap weight 2, items 4 then 3: 4 is below 7, then 7 triggers with the second
// item.
for (int i=0; i <minesList .size();i++){
try{
Entite objet=(Entite)minesList.get(i);

Point pesantPt=new Point(objet.getCooX(),objet.getCooY());
ArrayList listPesants=chercheEntiteALLXY((int)pesantPt.getX(),(int)pesantPt.getY());
int pds=0;Entite objet2=new Entite(); 
for (int y=0; y <listPesants.size();y++){
try{
objet2=(Entite)listPesants.get(y);
pds+=objet2.getPoids();
if(pds>=objet.getPoids()+5 && objet.getActifPiege()){
   objet.effetPiege(objet2,this,(int)pesantPt.getX(),(int)pesantPt.getY());
}
}catch (NoSuchElementException exc) {}
}
}catch (NoSuchElementException exc) {}
}

// Everything on a hole cell except other holes, living creatures, fixed obstacles and class-110
// entities is removed, stamped with the hole's cell and queued for the level below (Z+1); the fall
// is announced only if the player sees the item. Class-110 entities there instead play a splash
// and start chasseD_Eau from their cell.
boolean creatVivante=false;
for (int i=0; i <trousList .size();i++){
try{
Entite objet=(Entite)trousList.get(i);
Point pesantPt=new Point(objet.getCooX(),objet.getCooY());
ArrayList listPesants=chercheEntiteALLXY((int)pesantPt.getX(),(int)pesantPt.getY());
Entite objet2=new Entite(); 
for (int y=0; y <listPesants.size();y++){
try{
objet2=(Entite)listPesants.get(y);
creatVivante=(objet2.isCreatureId() && !objet2.getMort());
if(objet2.getModele().compareTo("trou")!=0 && !creatVivante &&  (!objet2.isObstacleId() || objet2.getAmovible()) && objet2.getClassId()!=110  
){
grille[objet.getCooX()][objet.getCooY()].remove(objet2);
objet2.setCooX(objet.getCooX());
objet2.setCooY(objet.getCooY());
entitesTombeesXYZ.add(new CoordXYZ(objet2,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ+1));
if(perso.entitesVuesAR.contains(objet2)){
message(objet2.getNomE() +" falls in "+objet.getNomE(),true,"green");
message(objet2.getNom() +" tombe dans "+objet.getNom(),false,"green");
}
if(objet2==perso)message("PERSO NE DOIT PAS TOMBER COMME CA",true,"red");

}
if(objet2.getClassId()==110){
sonDistant(objet2,0f,objet2.getCooX(),objet2.getCooY(),"./sons/videEau.wav","plouf","splash");
chasseD_Eau(objet2.getCooX(),objet2.getCooY());
}

}catch (NoSuchElementException exc) {}
}

}catch (NoSuchElementException exc) {}
}

// Day and night each last 300 turns. After night turns to day, precedentTourNuit equals tour, so
// the next test (tour==tour+300) fails and the same turn cannot flip back. Starting from night at
// turn 0: day at 300, night at 600, day at 900.
if(tour==precedentTourNuit+300 && nuit==true){
nuit=false;precedentTourNuit=tour;
message("Le jour se leve",false,"green");
message("A new day",true,"green");
if(jeuPan.leJeu.sonsBol)
new ThreadSon("./sons/coq.wav",0f).start();
// At sunrise on surface levels (Z≤0) every lit class-72 item carried is switched off; the notice
// prints even if nothing was lit.
if (!nuit && perso.indexTerrainZ<=0 && !perso.equipementVect.isEmpty()){
Enumeration e=perso.equipementVect.elements();
while(e.hasMoreElements()) {
try{
  Entite objet=(Entite)e.nextElement();
   if(objet.isClassId(72) && objet.getAlume()){
   objet.setAlume(false);
   }

}catch (NoSuchElementException exc) {}
}
message("Your light sources are too precious. I switch them off for you.",true,"green");
message("Permettez que j'éteigne vos précieuses sources de lumière",false,"green");
}
}
if(tour==precedentTourNuit+300 && nuit==false){
nuit=true;precedentTourNuit=tour;
message("La nuit tombe",false,"green");
message("Nightfall",true,"green");
if( perso.getVue()==0 ){
message("Vous êtes dans le noir....bonne chance en attendant l'aube (à moins que vous ne trouviez une source de lumière.)",false,"green");
message("You're alone in the dark.....good luck waiting dawn or finding a light source",true,"green");
 }
if(jeuPan.leJeu.sonsBol)
new ThreadSon("./sons/cloche.wav",0f).start();
}






// Weather rolls every 100 turns: while raining, 51..100 (50%) stops it; while dry, 76..100 (25%)
// starts it. The timer reset is outside the roll's if, so precedentTourPluie advances every 100
// turns whatever the roll, and once the first block has run the second cannot match in the same
// turn.
if( tour ==precedentTourPluie+100 && pluie){
if(((int)((Math.random()*100))+1)>50)
pluie=false;precedentTourPluie=tour;
}
if( tour ==precedentTourPluie+100 && !pluie){
if(((int)((Math.random()*100))+1)>75)
pluie=true;precedentTourPluie=tour;
}
if(pluieImpossible)pluie=false;
// Every 100 turns each blood value drops by one; a 3 after the drop is zeroed, so a 4 vanishes in
// one step, and -1 is zeroed so clean cells stay at 0. A 2 becomes 1, then 0 another 100 turns
// later.
if(tour==precedentTourSang+100){
         precedentTourSang=tour;
        for (  int x=minBd; x<=maxBd; x++ ) {
             for (  int y=minBd; y<=maxBd; y++ ) {
             bloodGrid[x][y]=bloodGrid[x][y]-1;
             if(bloodGrid[x][y]==3){
             bloodGrid[x][y]=0;
             }
             if(bloodGrid[x][y]==-1){
             bloodGrid[x][y]=0;
             }

            }
            }
}
// Must come after the day/night block so that precedentTourNuit==tour is true on the turn night
// fell.
undeads();
// Encumbrance is recomputed from scratch: reset to 0, then each carried item adds its weight.
perso.setEncombrement(0);
// ec becomes the player's vision this turn: the base value unless a lit item gives at least as
// much light.
int ec= perso.getVueInitiale();
        
        if(!perso.equipementVect.isEmpty()){
            
        Enumeration e=perso.equipementVect.elements();
	while(e.hasMoreElements()) {
	try{
         Entite objet=(Entite)e.nextElement();
         perso.setEncombrement(perso.getEncombrement()+objet.getPoids());
			// Oil is checked before it burns: a lamp with 1 oil stays lit this turn and drops to
			// 0, then is switched off next turn.
			if(objet.isClassId(72) && objet.getAlume()){
	if(objet.getHuile()<=0){objet.setAlume(false);}
	if(objet.getHuile()> 0){objet.setHuile(objet.getHuile() - 1);}
			}
	if(objet.getAlume() && objet.getEclairage()>=ec){
		ec= objet.getEclairage();
	}
        // A carried item with structure at or below 0 is marked broken here.
        if(objet.getStructureMat()<=0){
        objet.setCasse(this,true);
        }
	}catch (NoSuchElementException exc) {}
	}
}
perso.setVue(ec);



// Load as a percent of capacity: 75 or more gives -1, 80 or more -2, 95 or more -3. Example: 40 of
// 50 is 80%, so -2.
double pourcentEncPJ=(((double)perso.getEncombrement()/perso.getEncCapacity())*100);
int malusEncPJ=0;
if(  pourcentEncPJ        >=75)
malusEncPJ=-1;
if(  pourcentEncPJ        >=80)
malusEncPJ=-2;
if(  pourcentEncPJ        >=95)
malusEncPJ=-3;
 perso.setEncombrement_Mod(malusEncPJ);



// The player counts as lit by carried light only when some lit item beats the base vision.
if(ec>perso.getVueInitiale())
   perso.setEstEclaireParCeQuilPorte(true);
else
   perso.setEstEclaireParCeQuilPorte(false);

// Any eclairageGrid value other than 2 on the player's cell counts as lit by a nearby object.
if(eclairageGrid[perso.getCooX()][perso.getCooY()]!=2)
   perso.setEstEclaireParObjetProche(true);
else
   perso.setEstEclaireParObjetProche(false);



// Hunger grows by 3 while setNagePeniblement holds, else by 1; at 1000 it is held at 1000 and
// costs one hit point per turn.
if(perso.getNagePeniblement())
perso.setFaim(perso.getFaim()+3);else perso.setFaim(perso.getFaim()+1);
if(perso.getFaim()>=1000){
perso.setFaim(1000);
perso.setCurrentHitPts(perso.getCurrentHitPts()-1);
}
testSiPersoDansMurOuVide();
// Integer maths: with max 31, 31*1/2 is 15, so 15 HP or less leaves blood mark 2 under the player.
if(perso.getCurrentHitPts()<=perso.getMaxHitPts()*1/2)
     bloodGrid[perso.getCooX()][perso.getCooY()]=2;
if(perso.getPoisonned()){
perso.setCurrentHitPts(perso.getCurrentHitPts()-perso.getDegatPoisonned());
message("Poison: You lose "+perso.getDegatPoisonned()+" Hits",true,"red");
message("Poison: Vous perdez "+perso.getDegatPoisonned()+" Pts de vie",false,"red");
       if(jeuPan.leJeu.sonsBol)
       new  ThreadSon("./sons/attributeLost.wav",0f).start();
       }
// Standing in water costs 1 HP per turn unless flying, aquatic or passing walls, and only while HP
// is above 0.
if(perso.getEstDansEau() && !perso.getVolant() && !perso.getAquatique() && !perso.getPasseMuraille() && perso.getCurrentHitPts()>0){
perso.setCurrentHitPts(perso.getCurrentHitPts()-1);
}
// getMort() keeps setMort from being called again on later turns.
if( perso.getCurrentHitPts()<1 && !perso.getMort())
 perso.setMort(this,true,0,0);

// Power regenerates 1 point every 15 turns up to the maximum; hit points regain 1 every 5 turns
// while below constitution×20, not getMaxHitPts. Example: constitution 3 regenerates only below
// 60.
if(perso.getCurrentPower()<perso.getMaxPower() && tour%15==0)
perso.setCurrentPower(perso.getCurrentPower()+1);
if(perso.getCurrentHitPts()<perso.getConstitution()*20 && tour%5==0)
perso.setCurrentHitPts(perso.getCurrentHitPts()+1);
perso.testCompteurs();
perso.decrementerCompteurs();

// The sound line shows the bare label unless sonDistant set unSonAceTour this turn, then the
// loudest sound's text; the flag, loudestSound and sonText are reset so the next turn starts
// empty.
if(jeuPan.lang)
         jeuPan.soundpanel.setSndTxt(" Sound : ");
         else
         jeuPan.soundpanel.setSndTxt(" Son : ");

         if(unSonAceTour)
         jeuPan.soundpanel.setSndTxt(sonText);

         unSonAceTour=false;
loudestSound=-100;sonText="";

perso.analyseDuSol_AFFICH();
// tour advances after every comparison with the precedentTour values and before the stats panel
// shows it.
tour++;
miseAJourResumeStatsPanel();

// maxMemory is read in units of 1,000,000 bytes; messageErrorMem is never cleared here, so the
// warning appears once per Monde instance.
if(!messageErrorMem && (int)(Runtime.getRuntime().maxMemory()/1000000)<120){
message("THE HEAP MEMORY MAXIMUM IS LOW, PLEASE LAUNCH CRYPTRL THIS WAY: ",true,"white");
message("LA QUANTITE DE MEMOIRE RESERVEE EST FAIBLE, VEUILLEZ LANCER CRYPTRL DE CETTE MANIERE:",false,"white");
message("java -cp . -Xms128m -Xmx128m CryptRL",true,"white");
message("java -cp . -Xms128m -Xmx128m CryptRL",false,"white");
messageErrorMem=true;
}
if(memInfoBol){
message("MaxMemory ="+(int)(Runtime.getRuntime().maxMemory()/1000000)+" meg",true,"white");
message("UsedMemory="+(int)((Runtime.getRuntime().maxMemory()-Runtime.getRuntime().freeMemory())/1000000),true,"white");
message("FreeMemory="+(int)(Runtime.getRuntime().freeMemory()/1000000)+" meg",true,"white");

message("MaxMemory ="+(int)(Runtime.getRuntime().maxMemory()/1000000)+" meg",false,"white");
message("UsedMemory="+(int)((Runtime.getRuntime().maxMemory()-Runtime.getRuntime().freeMemory())/1000000),false,"white");
message("FreeMemory="+(int)(Runtime.getRuntime().freeMemory()/1000000)+" meg",false,"white");

message( "****ALL OBJECTS # :"+arALL.size()+" "+"CREATURES  #:"+instancesCREAT ,false,"white");
message( "****ALL OBJECTS # :"+arALL.size()+" "+"CREATURES  #:"+instancesCREAT ,true,"white");
message( "SURFACES #:"+ar12.size()+" "+"WALLS #:"+ar101.size() ,false,"white");
message( "SURFACES #:"+ar12.size()+" "+"WALLS #:"+ar101.size() ,true,"white");
message("VIDES #:"+ar10.size()+" "+"TRADERS # :"+arMarchands.size(),false,"white");
message("VIDES #:"+ar10.size()+" "+"MARCHANDS # :"+arMarchands.size(),true,"white");
message("STAIRS UP #:"+arStairUp.size()+" / "+"STAIRS DOWN # :"+arStairDown.size(),false,"white");
message("STAIRS UP #:"+arStairUp.size()+" / "+"STAIRS DOWN # :"+arStairDown.size(),true,"white");
message("PC: "+persoInstances,true,"white");
message("PC: "+persoInstances,false,"white");
}


// More than two key listeners on the game panel prints an alert naming each listener's class.
if(jeuPan.getKeyListeners().length>2){
message("!!!! ALERT :jeuPan KeyListeners #: "+jeuPan.getKeyListeners().length+" !!!!",true,"white");
message("!!!! ALERTE :jeuPan KeyListeners #: "+jeuPan.getKeyListeners().length+" !!!!",false,"white");
KeyListener[] tabKeys=jeuPan.getKeyListeners();
for ( int i=0;i<tabKeys .length;i++){
message(tabKeys[i].getClass().getName(),false,"white");
message(tabKeys[i].getClass().getName(),true,"white");
}
}

// Uses tour-1 because tour has already been incremented this turn.
if(afficherSeparateurRound){
message("---------------------------------- END OF ROUND "+(tour-1)+" ----------------------------------",true,"green");
message("---------------------------------- FIN DU TOUR "+(tour-1)+" ----------------------------------",false,"green");
                            
}
afficherSeparateurRound=false;
tourJoueurBol=true;
}


/**
 * One roll from 1 to 200: 1 or 2 each plays a clip, so each clip has a 1-in-200 chance per call.
 * Surface levels (Z≤0) choose by day or night, deeper ones (Z>0) use their own pair. sonsBol is
 * not consulted here.
 */
public void bruitagesAmbianceOptionels(){
double aleaBruits=(int)((Math.random() * 200) + 1);
if(nuit && perso.indexTerrainZ<=0){
if(aleaBruits==1)
new ThreadSon("./sons/hibou-grand-duc.wav",0f).start();
if(aleaBruits==2)
new ThreadSon("./sons/chouette-hulotte.wav",-5f).start();
}
if(!nuit && perso.indexTerrainZ<=0){
if(aleaBruits==1)
new ThreadSon("./sons/fauvette-a-tete-noire.wav",-8f).start();
if(aleaBruits==2)
new ThreadSon("./sons/grand-corbeau.wav",0f).start();
}
if(perso.indexTerrainZ>0){
if(aleaBruits==1)
new ThreadSon("./sons/rats.wav",0f).start();
if(aleaBruits==2)
new ThreadSon("./sons/secret_door.wav",0f).start();
}

}

/**
 * Calls tour_Creature only on the first active creature, handing it the whole list and index 0;
 * nothing here visits the other entries, and an empty list does nothing.
 */
public void tourDesCreatures(){
  if(creaturesActivesAR.size() >0){
Entite creat = (Entite)creaturesActivesAR.get(0);
  creat.tour_Creature(this,creaturesActivesAR,0);
}
}

/**
 * Rebuilds the player's visible set over a box from 9 cells left to 10 right and 7 up to 7 down of
 * the player, within the inner band. Classes 10, 11, 12 and entities on the other side of the
 * water surface are skipped; the rest are seen unless a closed, unbroken, opaque class-140 or
 * class-101 entity lies on any cell of the Bresenham line to them. The player is added last, so it
 * is always present.
 */
public void updateAR_EntitesVuesParPerso(){
boolean clair=true;
perso.entitesVuesAR.clear();
perso.entitesVuesAR.trimToSize();
for ( int x=10; x<=89; x++ ) {
for ( int y=10; y<=89; y++ ) {
if(perso.getCooX()-x>=-10 && perso.getCooX()-x<=9 && perso.getCooY()-y<=7 && perso.getCooY()-y>=-7){
if(!grille[x][y].isEmpty()){
for ( int k=0;k<grille[x][y].size();k++){
try{
Entite lent=(Entite)grille[x][y].get(k);
clair=true;
if(!lent.isClassId(10) && !lent.isClassId(11) && !lent.isClassId(12) && lent.getEstDansEau()==perso.getEstDansEau()){
    Point [] tab=bresen.bresenham_line(new Point(perso.getCooX(),perso.getCooY()), new Point(lent.getCooX(),lent.getCooY()));
          for  (int i=0; i <tab.length;i++){
          Point stPt=tab[i];
          for ( int j=0;j<grille[(int)stPt.getX()][(int)stPt.getY()].size();j++){
          try{
          Entite ent=(Entite)grille[(int)stPt.getX()][(int)stPt.getY()].get(j);
          if ( (ent.isClassId(140) || ent.isClassId(101)) && !ent.getCasse() && !ent.getOuvert() && !ent.getTransparent()){clair= false;
          }
          }catch (NoSuchElementException exc) {}
          }
        }

        if (clair)
       perso.entitesVuesAR.add(lent);
       }
 }catch (NoSuchElementException exc) {}
}
}
}
}
}
perso.entitesVuesAR.add(perso);
}



/**
 * Class-159 entities rise at full health on the turn night falls, and during the day on surface
 * levels they are killed with 0 HP every turn. At turn 0 nuit is true and precedentTourNuit equals
 * tour, so the revival and its message also happen on the first world turn; the message prints
 * even with an empty list.
 */
public void undeads(){
if(!livingDeads.isEmpty()){
for ( int i=0;i<livingDeads.size();i++){
try{
Entite objet=(Entite)livingDeads.get(i);
if(nuit && precedentTourNuit==tour){
objet.setMort(this, false,objet.getCooX(),objet.getCooY());
objet.setCurrentHitPts(objet.getMaxHitPts());
objet.aCrie=false;
 }
if(!nuit && perso.indexTerrainZ<=0){
objet.setMort(this, true,objet.getCooX(),objet.getCooY());
objet.setCurrentHitPts(0);
 }
}catch (NoSuchElementException exc) {}
}
}
if(nuit && precedentTourNuit==tour){
message("Le retour des morts vivants...",false,"green");
message("Return of the living dead...",true,"green");
 }
}

/**
 * Kills the player standing on a fixed, full-size, closed, unbroken class-101 entity unless
 * passing walls, or on a class-11 entity unless flying. With several such walls the last one names
 * the message; a wall death also sets losOn to false, and both deaths can fire in one call.
 */
public void testSiPersoDansMurOuVide(){
boolean dieMur=false;boolean dieVide=false;
String nomMurAmalgameStr="",nomMurAmalgameStrE="";
if(!grille[perso.getCooX()][perso.getCooY()].isEmpty()){
for ( int i=0;i<grille[perso.getCooX()][perso.getCooY()].size();i++){
try{
Entite objet=(Entite)grille[perso.getCooX()][perso.getCooY()].get(i);
            if(objet.isClassId(101) && !objet.getAmovible() && !objet.getPetiteTaille()  && !objet.getOuvert() && !objet.getCasse() && !perso.getPasseMuraille()){dieMur=true;nomMurAmalgameStr=objet.getNom();nomMurAmalgameStrE=objet.getNomE();}
            if(objet.isClassId(11)){dieVide=true;}
}catch (NoSuchElementException exc) {}
}   
}    
if(dieMur){
message("Vous fusionnez avec "+nomMurAmalgameStr+". Une mort amusante.",false,"red");
message("You amalgamates with "+nomMurAmalgameStrE+". Very nice death.",true,"red");
losOn=false;
perso.setMort(this, true,0,0);
if(jeuPan.leJeu.sonsBol)
new ThreadSon("./sons/death.wav",0f).start();
  }
  if(dieVide && !perso.getVolant()){
message("YOU FALL !!! .....and die",true,"red");
message("Vous tombez !!! .....et vous ecrasez",false,"red");
if(jeuPan.leJeu.sonsBol)
       new  ThreadSon("./sons/fall_down_level.wav",0f).start();
perso.setMort(this,true,0,0);
}

}


/**
 * Returns a new list of one cell's entities without classes 10, 11, 12 and 150; an empty cell
 * gives an empty list.
 */
public ArrayList chercheEntiteALLXY(int x,int y){
ArrayList listeTrouvesStr=new ArrayList();
if(!grille[x][y].isEmpty()){
for ( int i=0;i<grille[x][y].size();i++){
try{
Entite objet=(Entite)grille[x][y].get(i);
if(! objet.isClassId(11) && ! objet.isClassId(10) && !objet.isClassId(12) && !objet.isClassId(150))
listeTrouvesStr.add(objet);
}catch (NoSuchElementException exc) {}
}
}
return listeTrouvesStr;
}
/**
 * Scans the inner band with one criterion picked by priority: a non-zero superClasse wins, else a
 * non-zero classe, else equality with model; with both ids 0 and a null model nothing matches.
 * Example: (0,101,"x") returns class-101 entities and ignores "x". strModele keeps the last model
 * compared.
 */
public ArrayList chercheEntites(int superClasse,int classe,String model){
ArrayList listeTrouvesStr=new ArrayList();
for ( int x=minBd; x<=maxBd; x++ ) {
     for ( int y=minBd; y<=maxBd; y++ ) {
       if(!grille[x][y].isEmpty()){
            for ( int i=0;i<grille[x][y].size();i++){
                   try{
                      Entite objet=(Entite)grille[x][y].get(i);
                      if(superClasse!=0){
                      if(objet.isSuperClasseId(superClasse))
                      listeTrouvesStr.add(objet);
                      }else{
                         if(classe!=0){
                             if(objet.isClassId(classe))
                             listeTrouvesStr.add(objet);
                             }else{
                                if(model!=null && (strModele = objet.getModele()).compareTo(model)==0)
                                listeTrouvesStr.add(objet);
                              }
                        }
            }catch (NoSuchElementException exc) {}
             }
         }
     }
 }
return listeTrouvesStr;
}

 /**
  * Same priority rules as chercheEntites, on one cell, returning at the first match.
  */
 public boolean chercheEntiteBool(int superClasse, int classe, String model,int x,int y){
       if(!grille[x][y].isEmpty()){
            for ( int i=0;i<grille[x][y].size();i++){
                   try{
                      Entite objet=(Entite)grille[x][y].get(i);
                      if(superClasse!=0){
                            if(objet.isSuperClasseId(superClasse))
                            return true;
                      }else{
                            if(classe!=0){
                               if(objet.isClassId(classe))
                               return true;
                            }else{
                                if(model!=null && (strModele = objet.getModele()).compareTo(model)==0)
                                return true; 
                            }
                      }
            }catch (NoSuchElementException exc) {}
             }
         }
 return false;
}

public int getTour(){return tour;}
public void setTour(int t){tour=t;}
public void setNuit(boolean etatnuit){nuit=etatnuit;}
public boolean getNuit(){return nuit;}


 /**
  * Copies the player's stats, skill levels and totals, world and cell coordinates, turn, power,
  * permadeath flag and gold into the stats labels; lang true shows Day/Night, false Jour/Nuit.
  */
 public void miseAJourResumeStatsPanel(){
jeuPan.resumestatsPanel.nomTxt.setText(perso.getNom());
jeuPan.resumestatsPanel.forceInt.setText(new Integer(perso.getForce()).toString());
jeuPan.resumestatsPanel.dexteriteInt.setText(new Integer(perso.getDexterite()).toString());
jeuPan.resumestatsPanel.constitutionInt.setText(new Integer(perso.getConstitution()).toString());
jeuPan.resumestatsPanel.intelligenceInt.setText(new Integer(perso.getIntelligence()).toString());
jeuPan.resumestatsPanel.atkInt.setText(new Integer(perso.getBaseAtk()).toString());
jeuPan.resumestatsPanel.atkModifieeInt.setText(new Integer(perso.getAtkModifiee()).toString());
jeuPan.resumestatsPanel.defInt.setText(new Integer(perso.getBaseDef()).toString());
jeuPan.resumestatsPanel.defModifieeInt.setText(new Integer(perso.getDefModifiee()).toString());
jeuPan.resumestatsPanel.vieMaxInt.setText(new Integer(perso.getMaxHitPts()).toString());
jeuPan.resumestatsPanel.vieActuelleInt.setText(new Integer(perso.getCurrentHitPts()).toString());
jeuPan.resumestatsPanel.rapiditeInt.setText(new Integer(perso.getRapidite()).toString());
jeuPan.resumestatsPanel.paradeInt.setText(new Integer(perso.getParade()).toString());
jeuPan.resumestatsPanel.encInt.setText(new Integer(perso.getEncombrement()).toString());
jeuPan.resumestatsPanel.encMax.setText(new Integer(perso.getEncCapacity()).toString());
jeuPan.resumestatsPanel.niveauTxt.setText(new Integer(perso.getNiveau()).toString());
jeuPan.resumestatsPanel.xpTxt.setText(new Integer(perso.getXp()).toString());
jeuPan.resumestatsPanel.rndIntLbl.setText(new Integer(tour).toString());
jeuPan.resumestatsPanel.xGLOBALLbl.setText(new Integer(perso.indexTerrainX).toString());
jeuPan.resumestatsPanel.yGLOBALLbl.setText(new Integer(perso.indexTerrainY).toString());
jeuPan.resumestatsPanel.zGLOBALLbl.setText(new Integer(perso.indexTerrainZ).toString());

jeuPan.resumestatsPanel.xLbl.setText(new Integer(perso.getCooX()).toString());
jeuPan.resumestatsPanel.yLbl.setText(new Integer(perso.getCooY()).toString());
jeuPan.resumestatsPanel.faimInt.setText(new Integer(perso.getFaim()).toString());
jeuPan.resumestatsPanel.perceptionLvl.setText(new Integer(perso.getPerceptionLvl()).toString());
jeuPan.resumestatsPanel.discretionLvl.setText(new Integer(perso.getDiscretionLvl()).toString());
jeuPan.resumestatsPanel.meleeLvl.setText(new Integer(perso.getMeleeLvl()).toString());
jeuPan.resumestatsPanel.distanceLvl.setText(new Integer(perso.getDistanceLvl()).toString());
jeuPan.resumestatsPanel.magieLvl.setText(new Integer(perso.getMagieLvl()).toString());
jeuPan.resumestatsPanel.crocheterLvl.setText(new Integer(perso.getCrocheterLvl()).toString());
jeuPan.resumestatsPanel.piegesLvl.setText(new Integer(perso.getPiegesLvl()).toString());
jeuPan.resumestatsPanel.identificationLvl.setText(new Integer(perso.getIdentificationLvl()).toString());
jeuPan.resumestatsPanel.baratinLvl.setText(new Integer(perso.getBaratinLvl()).toString());

jeuPan.resumestatsPanel.perceptionTot.setText(new Integer(perso.getPerception()).toString());
jeuPan.resumestatsPanel.discretionTot.setText(new Integer(perso.getDiscretion()).toString());
jeuPan.resumestatsPanel.meleeTot.setText(new Integer(perso.getMelee()).toString());
jeuPan.resumestatsPanel.distanceTot.setText(new Integer(perso.getDistance()).toString());
jeuPan.resumestatsPanel.magieTot.setText(new Integer(perso.getMagie()).toString());
jeuPan.resumestatsPanel.crocheterTot.setText(new Integer(perso.getCrocheter()).toString());
jeuPan.resumestatsPanel.piegesTot.setText(new Integer(perso.getPieges()).toString());
jeuPan.resumestatsPanel.identificationTot.setText(new Integer(perso.getIdentification()).toString());
jeuPan.resumestatsPanel.baratinTot.setText(new Integer(perso.getBaratin()).toString());

jeuPan.resumestatsPanel.ppInt.setText(new Integer(perso.currentPower).toString());
jeuPan.resumestatsPanel.pmTxt.setText(new Boolean(perso.getPermadeath()).toString());
jeuPan.resumestatsPanel.orTxt.setText(new Integer(perso.getOr()).toString());
if(nuit && jeuPan.lang){jeuPan.resumestatsPanel.dayLbl.setText("Night");}if(!nuit && jeuPan.lang){jeuPan.resumestatsPanel.dayLbl.setText("Day");}if(nuit && !jeuPan.lang){jeuPan.resumestatsPanel.dayLbl.setText("Nuit");}if(!nuit && !jeuPan.lang){jeuPan.resumestatsPanel.dayLbl.setText("Jour");}

 }
/**
 * Per-turn sound report state written by sonDistant and read then reset by tourMonde.
 */
transient String directionSonStr="";transient boolean unSonAceTour=false;transient int loudestSound=-100;transient String sonText="";
/**
 * Emits a sound at (vx,vy) as heard from the player's cell, unless the game is paused or the
 * player is dead. A stealthy source lowers the base by discretion×roll/50; the player's volume
 * then loses distance/3 (integer) and etouffeSon's muffling. Example: base 0, distance 10, one
 * wall of structure 300 between: 0 - 3 - 2 = -5.
 */
public void sonDistant(Entite source,float volBase,int vx,int vy,String son,String txtSon,String txtSonE){
if(!jeuPan.leJeu.pause && !perso.getMort()){
  if(source!=null && source.getStealthmode()){
  int discRoll=(((source.getDiscretion()) * Resolution.roll() )/50);
  volBase-=discRoll;
}
float vol=volBase;
int px=perso.getCooX(),py=perso.getCooY();
int distance=calculDistanceDeuxPoints(px,py,vx,vy);
vol-=distance/3;
vol-=etouffeSon(vx,vy,perso.getCooX(),perso.getCooY());
     // With sounds on and volume above -20 the clip plays; the else branch builds a text line only
     // above -20 as well, so text appears only while sounds are off.
     if (jeuPan.leJeu.sonsBol && vol>-20f){
     new ThreadSon(son,vol).start(); }
     else{
     if(vol>-20f){
        // Direction is from the player's view: a smaller y is North, a smaller x West; a sound on
        // the player's own cell keeps the old direction and, with distance 0, adds no text.
        if(perso.getCooY()-vy >0)                           {
                  if(perso.getCooX()-vx >0)      {directionSonStr="North-West";
                                                 if(!jeuPan.lang)directionSonStr="Nord-Ouest";}
                  else if(perso.getCooX()-vx <0) {directionSonStr="North-East";
                                                 if(!jeuPan.lang)directionSonStr="Nord-Est";}
                  else                           {directionSonStr="North";
                                                 if(!jeuPan.lang)directionSonStr="Nord";}
                                                 }
        else if(perso.getCooY()-vy <0 )                     {
                  if(perso.getCooX()-vx >0)      {directionSonStr="South-West";
                                                 if(!jeuPan.lang)directionSonStr="Sud-Ouest";}
                  else if(perso.getCooX()-vx <0) {directionSonStr="South-East";
                                                 if(!jeuPan.lang)directionSonStr="Sud-Est";}
                  else                           {directionSonStr="South";
                                                 if(!jeuPan.lang)directionSonStr="Sud";}
                                                 }
        else if(perso.getCooX()-vx >0)                     { directionSonStr="West";
                                                 if(!jeuPan.lang)directionSonStr="Ouest";}
        else if(perso.getCooX()-vx <0)                     { directionSonStr="East";
                                                 if(!jeuPan.lang)directionSonStr="Est";}
        if(distance>0){

      unSonAceTour=true;
       // Only the loudest sound of the turn is kept, ties replacing the earlier text; range is
       // reported as distance×1.5.
       if((int)vol>=loudestSound){loudestSound=(int)vol;
       if(jeuPan.lang)
       sonText=" Round: "+tour+"  Sound : "+txtSonE+" ( "+directionSonStr+"  "+(distance*1.5)+" yards  volume "+vol+" )";
       else
       sonText=" Tour: "+tour+"  Son : "+txtSon+" ( "+directionSonStr+"  "+(distance*1.5)+" metres  volume "+vol+" )";

       }
       }
    }
    }

// Creature alerting uses volBase, which includes the stealth drop but not the player's distance or
// muffling.
if(source!=null && source.isClassId(150))source.setVolumeBruitFait((int)volBase);
if(volBase>-20 && noiseTracking)
propagationSon(source,volBase,vx,vy);


}
}

/**
 * Scratch grid for propagationSon; -666 marks cells the sound does not reach.
 */
transient int[][] sonDistantGrid=new int [tailleGrille][tailleGrille];

/**
 * Volume is capped at 0 and sets a radius of 9+vol, at least 2: vol -4 reaches 5 cells, vol -10
 * gives -1 and is raised to 2. Each inner cell in range gets vol minus the muffling from the
 * origin, and where that stays above -20 its creatures may hear it.
 */
public void propagationSon(Entite source,float vol,int origineX,int origineY){
// A null source becomes a fresh Entite so the list lookups below have an object to compare.
if(source==null)source=new Entite();
Point origPt=new Point(origineX,origineY);
for ( int x=minBd; x<=maxBd; x++ ) {
for ( int y=minBd; y<=maxBd; y++ ) {
sonDistantGrid[x][y]=-666;
}
}
if(vol>0f)vol=0f;
int rayonMaxi= (int)(9f+vol);
if(rayonMaxi<2)rayonMaxi=2;
for ( int x=origineX-rayonMaxi; x<=origineX+rayonMaxi; x++ ) {
for ( int y=origineY-rayonMaxi; y<=origineY+rayonMaxi; y++ ) {
if(x<90 && x>9 && y<90 && y>9){
if(bresen.inRange( new Point (origineX,origineY), new Point (x,y), rayonMaxi)){
sonDistantGrid[x][y]=(int)vol;
}
}
}
}


Point obPt=new Point(0,0);

 for ( int x=minBd; x<=maxBd; x++ ) {
           for ( int y=minBd; y<=maxBd; y++ ) {
             if(sonDistantGrid[x][y]!=-666){
             sonDistantGrid[x][y]-=etouffeSon(origineX,origineY,x,y);
             if(testGRIDSBol)testSonGrid[x][y]=sonDistantGrid[x][y];
   if( sonDistantGrid[x][y]>-20){
   if(!grille[x][y].isEmpty()){
   for ( int i=0;i<grille[x][y].size();i++){
     try{
     if(grille[x][y].get(i) instanceof Creature) {
     Creature creature=(Creature)grille[x][y].get(i);
     obPt.setLocation( creature.getCooX(),creature.getCooY());
     // A creature hears when it is alive, not at the origin, does not already know this point,
     // passes perception×roll + level×11 > 25, and either cannot see the origin or guards,
     // befriends or possesses the source; it then stores the point and raises its noise flag.
     if(creature.isCreatureId()   && !obPt.equals(origPt) && 
     (!(creature.testSiPointDansPointsVusParCreature(new Point(origineX,origineY))) || (creature.getEntitesAGarderAR().contains(source)) || creature.getAmisAR().contains(source) || creature.getPossessionsAR().contains(source) )
     && !creature.getMort()
     && !creature.testSiPointDansPointsBruyantsConnusParCreature(new Point(origineX,origineY)) 
     && (creature.getPerception()*Resolution.roll()+sonDistantGrid[x][y]*11)>25  ){
     creature.getListeDesPointsBruyantsConnus().add(new Point(origineX,origineY));      
     creature.getEntiteEntenduPOINT().setLocation(origineX,origineY);           
     creature.setExclamationBruit(true);
     if(perso.entitesVuesAR.contains(creature) && creature.getPeutParler()){
     message(creature.getNomE()+" say: What is this noise ?",true,"blue");
     message(creature.getNom()+" dit: J'ai entendu quelque chose !",false,"blue");
     }
     }
     }
    }catch (NoSuchElementException exc) {}
   }
   }
   }
   }
  }
  }
}


// closed walls and doors on the line between source and receiver muffle the sound
public int etouffeSon(int cx,int cy,int recepX,int recepY){
// Sums the structure of closed, unbroken, opaque class-140 and class-101 entities on the Bresenham
// line and returns the total divided by 150, integer: two walls of 200 give 400/150 = 2, and less
// than 150 in total costs nothing.
int ob=0;int struct=0;
Point[] tab =
bresen.bresenham_line(new Point(recepX,recepY) ,  new Point(cx,cy));
for ( int i=0;i<tab.length;i++){
        Point stPt=tab[i];
        for ( int j=0;j<grille[(int)stPt.getX()][(int)stPt.getY()].size();j++){
        try{
          Entite ent=(Entite)grille[(int)stPt.getX()][(int)stPt.getY()].get(j);
          if(  (ent.isClassId(140) || ent.isClassId(101)   ) && !ent.getCasse() && !ent.getOuvert()  && ! ent.getTransparent() ){ob++;struct+=ent.getStructureMat();
        }
        }catch (NoSuchElementException exc) {}
    }
}

return struct/150;
}
/**
 * Resolves a blow on a creature or class-150 defender; any other defender only gets the stealth
 * and possession resets at the end. Attack is atkModifiee×roll, defence defModifiee×roll halved if
 * the defender has not seen the attacker. Example: 6×7 = 42 against 5×6 = 30 unseen, 15, so 27
 * damage. An invisible attacker ignores defence, and an unnoticed stealthy or invisible one deals
 * double the raw attack.
 */
public void combatMelee(Entite attaquant,Entite defenseur,int xdef,int ydef){
String hitTxt=" touche ";String hitTxtE=" hits ";
if ( defenseur.isCreatureId()   || defenseur.isClassId(150))
{
int jetAtk = Resolution.roll(); int jetDef = Resolution.roll();
int atk = attaquant.getAtkModifiee() * jetAtk;
int modDefense=1;
    if(!defenseur.getObjetsVusParCreature().contains(attaquant))
      modDefense=2;
       int def =  defenseur.getDefModifiee() * jetDef/modDefense;
       int hitActuelsDef = defenseur.getCurrentHitPts();
       int degats=atk - def;
           if(attaquant.getInvisible())
           degats=atk;
           if (attaquant.getStealthmode() && (!defenseur.intVSPersoDiscretion(attaquant,this)  || attaquant.getInvisible())){
           if(perso.entitesVuesAR.contains(attaquant)){hitTxt=" backstabe ";hitTxtE=" backstabs ";}
           def=0;
           degats= atk * 2;
     }

// Weapon resistance minus armour resistance: negative wears the weapon, positive the armour, by
// half the gap with integer division. Example: weapon 3 against armour 8 gives -5, so the weapon
// loses 2. Broken items are unequipped before damage is applied.
dommageEquip=attaquant.getResistanceArme()-defenseur.getResistanceArmure();
if(dommageEquip<0 && attaquant.getStructureArme()>0){
attaquant.setStructureArme(attaquant.getStructureArme()-Math.abs(Math.round(dommageEquip/2)));
if(attaquant.getStructureArme()<=0 && attaquant.getArmeEquipe()!=null)
  attaquant.getArmeEquipe().setCasse(this,true);
}
if(dommageEquip>0 && defenseur.getStructureArmure()>0){
defenseur.setStructureArmure(defenseur.getStructureArmure()-Math.abs(Math.round(dommageEquip/2)));
if(defenseur.getStructureArmure()<=0 && defenseur.getArmureEquipe()!=null)
 defenseur.getArmureEquipe().setCasse(this,true);
}

if(attaquant.getArmeEquipe()!=null && attaquant.getArmeEquipe().getCasse()){
if(perso.entitesVuesAR.contains(attaquant)){
message(attaquant.getArmeEquipe().getNomE()+" of "+attaquant.getNomE()+" is broken",true,"green");
message(attaquant.getArmeEquipe().getNom() +" de "+attaquant.getNom()+" se brise",false,"green");
}
attaquant.unequipArme();
}
if(defenseur.getArmureEquipe()!=null && defenseur.getArmureEquipe().getCasse()){
if(perso.entitesVuesAR.contains(defenseur)){
message(defenseur.getArmureEquipe().getNomE()+" of "+defenseur.getNomE()+" is broken",true,"green");
message(defenseur.getArmureEquipe().getNom() +" de "+defenseur.getNom()+" est détruite",false,"green");
}
defenseur.unequipArmure();
}
       // Damage lands only while the defender has HP above 0; a hit on the player makes the
       // attacker request a pause.
       if (degats> 0 && defenseur.getCurrentHitPts()>0){
           defenseur.setCurrentHitPts(hitActuelsDef - degats);
           if(defenseur==perso)attaquant.setCetteCreatureProvoqueUnePause(true);
           if(perso.entitesVuesAR.contains(attaquant) || perso.entitesVuesAR.contains(defenseur)){
           message(attaquant.getNom()  + hitTxt + defenseur.getNom() +" (dmg: "+degats+")",false,"red");
           message(attaquant.getNomE() + hitTxtE+ defenseur.getNomE()+ " (dmg: "+degats+")",true,"red");
           }
         sonDistant(attaquant,0f,attaquant.getCooX(),attaquant.getCooY(),"./sons/hit_slash.wav" ,"bruit de combat","battle noises");
     }
       else{

       if(perso.entitesVuesAR.contains(attaquant) || perso.entitesVuesAR.contains(defenseur)){
           message(attaquant.getNom()  + " rate "+ defenseur.getNom() ,false,"green");
           message(attaquant.getNomE() + " misses " + defenseur.getNomE(),true,"green");
           }
           if(defenseur.getbonusDefArmure()>0 )
           sonDistant(defenseur,-5f,defenseur.getCooX(),defenseur.getCooY(),"./sons/hit_block.wav","bruits de combat","battle noises");
           else
           sonDistant(attaquant,0f,attaquant.getCooX(),attaquant.getCooY(),"./sons/swing.wav","bruits de combat","battle noises");
    }
       // Any creature defender other than the player becomes the attacker's enemy on a hit or a
       // miss.
       if(defenseur.isCreatureId() && !defenseur.getEnnemiAL_ENTITE().contains(attaquant)   && defenseur!=perso)
       defenseur.devientEnnemiDe(attaquant,this);


       // Runs on a miss too, so a defender already at 0 or below dies here; attackers of class
       // 151, 152 or 155 add the victim to their possessions.
       if (defenseur.getCurrentHitPts()<1) {
           defenseur.setMort(this,true,xdef,ydef);
           defenseur.duSangSurLesMurs(this);
           sonDistant(defenseur,0f,defenseur.getCooX(),defenseur.getCooY(),"./sons/kill1.wav","cri d'agonie","someone's dying");
           if (defenseur.isCreatureId() && (perso.entitesVuesAR.contains(attaquant) || perso.entitesVuesAR.contains(defenseur))){
           message(defenseur.getNom() + " EST MORT",false,"red");
           message(defenseur.getNomE() + " IS DEAD",true,"red"); }
           if (defenseur.isCreatureId() && attaquant.isClassId(150) )
             perso.testExperience(defenseur);
           if (attaquant.isClassId(151) ||attaquant.isClassId(152)  || attaquant.isClassId(155)  )
               attaquant.getPossessionsAR().add(defenseur);
    }
    if(defenseur.isCreatureId())
   defenseur.calculOrientation(new Point( attaquant.getCooX(),attaquant.getCooY()));}
// Whatever the outcome, both sides lose stealth and invisibility before possession rules run.
attaquant.setStealthmode(false);
defenseur.setStealthmode(false);
attaquant.setDureeEffetInvisibility(0);
defenseur.setDureeEffetInvisibility(0);
CasusBelli.testPossession(this,defenseur,attaquant,true);
}
/**
 * Object damage is force×roll − 50 − material resistance. Example: force 10, roll 8, resistance 20
 * gives 10. A damaging kick fires a class-90 target's trap; class-81 targets are not marked broken
 * at 0. A failed kick costs the player 1..5 HP, whoever kicked, when the player's armour bonus×10
 * is below the resistance.
 */
public void kickerCible(Entite casseur,Entite cible,int cx,int cy){
// a wall gets its own copy before being damaged
if ( cible.isClassId(101))  {
grille[cx][cy].remove(cible);
Wall c=cible.cloneWall();
c.setCooX(cx);
c.setCooY(cy);
grille[cx][cy].add(c);
cible=c;
}
if  ( cible.getStructureMat()>0 &&  !cible.isCreatureId() && !cible.isClassId(10) && !cible.isClassId(150))  {
int jet = Resolution.roll();
int degats=(casseur.getForce() * jet)-50-cible.getResistanceMat();
if(degats>0){
cible.setStructureMat(cible.getStructureMat()-degats);
if ( cible.isClassId(90)) cible.effetPiege(casseur,this,cible.getCooX(),cible.getCooY());
}
else{
message("Aie !...",false,"red");
message("Ouch !...",true,"red");
if(perso.getbonusDefArmure()*10<cible.getResistanceMat())
  perso.setCurrentHitPts(perso.getCurrentHitPts()-(int)((Math.random() * 5) + 1));
}
      if(cible.getStructureMat()<=0){
       if ( !cible.isClassId(81))      {
        cible.setCasse(this,true);
            message("Vous avez cassé : "+cible.getNom(),false,"green");
            message("You've broke : "+cible.getNomE() ,true,"green");                                
           }}
 CasusBelli.testPossession(this,cible,casseur,true);
}
// Kicking a creature uses force−4 for the attack, with the same seen/unseen halving of defence as
// melee.
if  ( cible.getCurrentHitPts()>0 &&  cible.isCreatureId()   )  {
int jetAtk = Resolution.roll(); int jetDef = Resolution.roll();
int atk = (casseur.getForce()-4) * jetAtk;
int modDefense=1;
if(!cible.getObjetsVusParCreature().contains(casseur))
modDefense=2;
int def = cible.getDefModifiee() * jetDef/modDefense;
int hitActuelsDef = cible.getCurrentHitPts();
int degats=atk - def;
if (degats >0 ){
    cible.setCurrentHitPts(hitActuelsDef +-degats);
    message(casseur.getNom()  + " latte "  + cible.getNom()  +" (dmg: "+degats+")",false,"red");
    message(casseur.getNomE() + " kicks "  + cible.getNomE() +" (dmg: "+degats+")",true,"red");
}
else {
message(casseur.getNom()  + " rate "  + cible.getNom(),false,"green");
message(casseur.getNomE() + " miss "  + cible.getNomE() ,true,"green");
if(Math.random() * (100) <50){
sonDistant(cible,-5f,cible.getCooX(),cible.getCooY(),"./sons/hit_block.wav" ,"bruit sourd","loud noise");
}
else{
sonDistant(casseur,0f,casseur.getCooX(),casseur.getCooY(),"./sons/swing.wav" ,"bruit sourd","loud noise");
}
}
       if(	cible.isCreatureId()  && !cible.getEnnemiAL_ENTITE().contains(casseur)   && cible!=perso)
	          cible.devientEnnemiDe(casseur,this);

       if ( cible.getCurrentHitPts()<1) {
           cible.setMort(this,true,cx,cy);
           cible.duSangSurLesMurs(this);
           sonDistant(cible,0f,cible.getCooX(),cible.getCooY(),"./sons/kill1.wav" ,"cri d'agonie","someone's dying");
           message(cible.getNom() + " EST MORT",false,"red");
           message(cible.getNomE() + " IS DEAD",true,"red");
           if ( cible.isCreatureId() && casseur.isClassId(150))
             perso.testExperience(cible);
    }
    CasusBelli.testPossession(this,cible,casseur,true)   ;
}
if(  cible.isCreatureId())  cible.calculOrientation(new Point( casseur.getCooX(),casseur.getCooY()));
// Non-player kicks always make the kick sound; the player's only once per turn.
if(!onAEntenDuLeCoup||casseur!=perso){
sonDistant(null,0f,casseur.getCooX(),casseur.getCooY(),"./sons/kick.wav"      ,"bruit sourd","loud noise") ;
onAEntenDuLeCoup=true;
}
}

/**
 * Holes trigger when puissance − dexterity×roll > 0; other traps only while active and when
 * complexity − dexterity×roll > 0. Example: complexity 40, dexterity 5: a roll of 7 leaves 5 and
 * triggers, a roll of 8 avoids it. A trap stepped on by class 150 is always revealed.
 */
public void declencheurPiege(Entite declencheur,Entite piege,int xAct,int yAct){
int jet = Resolution.roll();
if (piege.getModele().compareTo("trou")==0){
if (piege.getPuissancePiege()  -  (declencheur.getDexterite() * jet) >0){
if ( declencheur.isClassId(150))  {
message("Vous glissez dans un trou !!!",false,"red");
message("You slip in a hole !!!",true,"red");
}
piege.effetPiege(declencheur,this,xAct,yAct);
}
else{
if ( declencheur.isClassId(150))  {
}
}
}
else{
if (piege.getActifPiege()){
if (piege.getComplexitePiege() - (declencheur.getDexterite() * jet) >0){
if ( declencheur.isClassId(150))  {
message(piege.getNom()+" se declenche !",false,"red");
message(piege.getNomE()+" is triggered !",true,"red");
}
piege.effetPiege(declencheur,this,xAct,yAct);
}
else{
if ( declencheur.isClassId(150))  {
message("Vous marchez sur un piège mais vous évitez qu'il ne se déclenche",false,"green");
message("You walk on a trap but prevent it to trigger",true,"green");
}
}
}else{
if ( declencheur.isClassId(150))  {
}
}
}
if ( declencheur.isClassId(150))
piege.setVisible(true);
}


/**
 * Scans the player's vision square, 4 cells by day; cells with shadowGrid 2 are skipped. Distance
 * is the larger of |dx| and |dy|, and an entity is revealed when roll×perception ≥ 55 +
 * 15×distance. Example: distance 2 needs 85, so perception 10 needs a roll of 9 or more.
 */
public void search(){
message("Vous examinez votre entourage",false,"green");
message("You check your surroundings",true,"green");
int cX= perso.getCooX();
int cY= perso.getCooY();
int view= perso.getVue();
if(!nuit)view=4;
for ( int x=cX-view; x<=cX+view; x++ ) {
for ( int y=cY-view; y<=cY+view; y++ ) {
if(!grille[x][y].isEmpty() && shadowGrid[x][y]!=2){
for ( int i=0;i< grille[x][y].size();i++){
      try{
      Entite objet=(Entite)grille[x][y].get(i);
      int distanceX= Math.abs (x-cX);
      int distanceY= Math.abs (y-cY);
      int distanceReel=0;
      if(distanceX<=distanceY)distanceReel=distanceY;
      if(distanceX> distanceY)distanceReel=distanceX;
      int jet = Resolution.roll();
      if( view>= distanceReel && (jet  *  perso.getPerception()) >= 55+(distanceReel*15) ){
      objet.setVisible(true);
      }
      }catch (NoSuchElementException exc) {}
   }
}
 }
}

}

/**
 * Puts every queued entity whose target is the player's current level back on its stored cell,
 * then removes those records in a second pass so indices don't shift during the scan; records for
 * other levels stay queued.
 */
public void recuperationObjetsTombes(){
ArrayList toBeRemoved=new ArrayList();
for ( int i=0; i < entitesTombeesXYZ .size();i++){
CoordXYZ coordXYZ = (CoordXYZ)entitesTombeesXYZ .get(i);
if(perso.indexTerrainX==coordXYZ.getWX() && perso.indexTerrainY==coordXYZ.getWY() && perso.indexTerrainZ==coordXYZ.getWZ()){
grille[coordXYZ .getEntite().getCooX()][coordXYZ.getEntite().getCooY()].add(coordXYZ.getEntite()) ;
toBeRemoved.add( coordXYZ );
}
}
for ( int i=0; i < toBeRemoved .size();i++){
CoordXYZ coordXYZ = (CoordXYZ)toBeRemoved .get(i);
entitesTombeesXYZ.remove(coordXYZ);
}
for ( int i=0; i < entitesTombeesXYZ .size();i++){
CoordXYZ coordXYZ = (CoordXYZ)entitesTombeesXYZ .get(i);
}
}

/**
 * Queues creatures in the 7×7 square around the player that are alive, share the player's flying
 * state or fly, and are hostile, hereditary enemies of class 150, the player's enemies or guarding
 * the player. Vertical moves target Z+1 when sens is false, Z−1 when true; horizontal ones set the
 * entry edge: 1 → Y−1 on row 89, 2 → X+1 on column 10, 3 → Y+1 on row 10, 4 → X−1 on column 89.
 */
public void creaturesSuiventPersoDansVoyage(boolean vertical,int direction,boolean sens){
ArrayList creaList=new ArrayList();

for ( int x=perso.getCooX()-3; x<=perso.getCooX()+3; x++ ) {
 for ( int y=perso.getCooY()-3; y<=perso.getCooY()+3; y++ ) {
  ArrayList arCherche= chercheEntiteALLXY(x,y);
     creaList.addAll(arCherche);
}
}
for ( int i=0; i <creaList .size();i++){
if(creaList.get(i) instanceof Creature){
Creature ent= (Creature)creaList.get(i);
if(ent.isCreatureId() && !ent.getMort() && (ent.getVolant()==perso.getVolant() || ent.getVolant() )   && (ent.getHostilite() || ent.getEnnemiHereditairesAL().contains(150) || ent.getEnnemiAL_ENTITE().contains(perso) || ent.getEntitesAGarderAR().contains(perso) )   ){
message(ent.getNomE()+" follow you !",true,"green");
message(ent.getNom() +" vous suit !",false,"green");
ent.setArriveADestinationGUARD(true);
grille[ent.getCooX()][ent.getCooY()].remove(ent);
   if(vertical){
   if(!sens)
   entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ +1));
   else
   entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ -1));
   }else{
   if ( direction ==1    ) {
  ent.setCooY( maxBd);
  entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY -1,perso.indexTerrainZ));
}
  if ( direction == 2   ) {
  ent.setCooX( minBd);
   entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX + 1,perso.indexTerrainY,perso.indexTerrainZ));
 }
  if ( direction == 3   ) {
  ent.setCooY( minBd);
  entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY + 1,perso.indexTerrainZ));
 }
  if ( direction == 4   ) {
  ent.setCooX( maxBd);
  entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX - 1,perso.indexTerrainY ,perso.indexTerrainZ));
}
}
}
}
}

}
public void correctionIllogismesVerticaux(boolean sens){
// Builds a Foreuse over grille for class 101 at the player's cell.
new Foreuse(grille,      101,   perso.getCooX(),  perso.getCooY(),   0, 0  );
}

ArrayList coord_RIVIERES=new ArrayList();
/**
 * Clears the list, then scans the exit edge for the direction (1 row 10, 2 column 89, 3 row 89, 4
 * column 10) for class-110 entities. uneRiviere stops the scan after the first edge cell holding
 * one, and at most three positions are stored from it.
 */
public void stockageCoord_RIVIERES_ROUTES(int direction){
coord_RIVIERES.clear();
boolean uneRiviere=false;
int nbrRivieres=0;
if ( direction ==1    ) {
for ( int x=minBd; x<maxBd+1; x++ ) {
if(  !grille[x][minBd].isEmpty() && !uneRiviere){
for ( int i=0;i< grille[x][minBd].size();i++){
      try{Entite riv=(Entite)grille[x][minBd].get(i);
      if( riv.isClassId(110) && nbrRivieres<3){
      coord_RIVIERES.add(new Point(riv.getCooX(),riv.getCooY()));
      uneRiviere=true;
      nbrRivieres++;}
      }catch (NoSuchElementException exc) {}
   }
}
}}
if ( direction == 2   ) {
for ( int y=minBd; y<maxBd+1; y++ ) {
if(  !grille[maxBd][y].isEmpty() && !uneRiviere){
for ( int i=0;i< grille[maxBd][y].size();i++){
      try{Entite riv=(Entite)grille[maxBd][y].get(i);
      if( riv.isClassId(110) && nbrRivieres<3){
      coord_RIVIERES.add(new Point(riv.getCooX(),riv.getCooY()));
      uneRiviere=true;
      nbrRivieres++;}
      }catch (NoSuchElementException exc) {}
      
      
    }
}
}}
if ( direction == 3   ) {
for ( int x=minBd; x<maxBd+1; x++ ) {
if(  !grille[x][maxBd].isEmpty() && !uneRiviere){
for ( int i=0;i< grille[x][maxBd].size();i++){
      try{Entite riv=(Entite)grille[x][maxBd].get(i);
      if( riv.isClassId(110) && nbrRivieres<3){
      coord_RIVIERES.add(new Point(riv.getCooX(),riv.getCooY()));
      uneRiviere=true;
      nbrRivieres++;}
      }catch (NoSuchElementException exc) {}
      
    }
}
}}
if ( direction == 4   ) {
for ( int y=minBd; y<maxBd+1; y++ ) {
if(  !grille[minBd][y].isEmpty() && !uneRiviere){
for ( int i=0;i< grille[minBd][y].size();i++){
      try{Entite riv=(Entite)grille[minBd][y].get(i);
      if( riv.isClassId(110) && nbrRivieres<3){
      coord_RIVIERES.add(new Point(riv.getCooX(),riv.getCooY()));
      uneRiviere=true;
      nbrRivieres++;}
      }catch (NoSuchElementException exc) {}
      
      
    }
}
}}



}

/**
 * Sets danger from Z, then replaces grille with fresh lists over the whole array and points every
 * ground at one shared Ground, before handing off by depth: Z<0 sky, Z>0 dungeon, Z=0 exterior
 * generator. Obstacles on the player's cell are removed afterwards; i-- keeps the index on the
 * entry that slid into the removed slot.
 */
public void creationTerrainAleatoire(boolean vertical,boolean sens){
setBaseDanger(perso.indexTerrainZ);
grille = new ArrayList[tailleGrille][tailleGrille];
Ground gro =new  Ground ("./imagesGUI/special/tenebres.gif",1,true);
for ( int x=0; x<tailleGrille; x++ ) {
for ( int y=0; y<tailleGrille; y++ ) {
grille[x][y] = new ArrayList();
groundsGrid[x][y]=gro;
}
}
if(perso.indexTerrainZ<0){
new GenAleaCiel( this,oldInsertPt,tailleGrille   , vertical,sens,grille,perso);
}
if(perso.indexTerrainZ>0){
new GenAleaDonjon(this,oldInsertPt,tailleGrille   , vertical,sens,grille,perso);}
if(perso.indexTerrainZ==0){
new GenAleaExterieur(  this,oldInsertPt,tailleGrille       , vertical, sens,grille,perso,false);}
for ( int i=0;i<grille[perso.getCooX()][perso.getCooY()] .size();i++){
try{
Entite objet=(Entite)grille[perso.getCooX()][perso.getCooY()] .get(i);
if(objet.isObstacleId()){
 grille[perso.getCooX()][perso.getCooY()].remove(objet);i--;}
 }catch (NoSuchElementException exc) {}
}
}
 /**
  * Deletes each file in the player's save folder and the folder, then loads the graveyard, records
  * "Lvl: n epitaph" under the player's name (English epitaph when lang is true) and writes it
  * back. A missing file is reported and any failed read falls back to a new Graveyard.
  */
 public void permaDeath_SuppressionSaves(){
File repertoire = new File("./save/"+perso.getNom()+"/");
File[] list = repertoire.listFiles();
for(int i=0 ; i<list.length ; i++) { list[i].delete(); }
 repertoire.delete();
Graveyard gy=null;final String repertoirePropriete="./graveyard/";final String nomFichierPropriete="graveyard.dat";
FileInputStream in = null;ObjectInputStream flux = null;
boolean fileExist=true;
        try {
        in = new FileInputStream( repertoirePropriete  + nomFichierPropriete );
        flux = new ObjectInputStream(in);
        gy = (Graveyard)flux.readObject();
        }
        catch (FileNotFoundException fnf) {
        fileExist=false;
        message("ERREUR Pas de Graveyard nommé : "+repertoirePropriete+nomFichierPropriete,false,"white");
        message("ERROR There is no Graveyard named : "+repertoirePropriete+nomFichierPropriete,true,"white");}
        catch(ClassNotFoundException f) { f.printStackTrace(); }
        catch(IOException i)      { i.printStackTrace(); }
        finally{
          // Streams are closed only when the file was found.
          if (fileExist) {
            try{
               if (flux!=null) flux.close();
               in.close();}
                  catch(IOException e1){e1.printStackTrace(); }
      }
      }
if (gy==null) gy=new Graveyard();
String epitaph="";if(!jeuPan.lang)epitaph=perso.getEpitaph();  else epitaph=perso.getEpitaphE();
gy.crypte.put(perso.getNom(),  "Lvl: "+perso.getNiveau()+" "+epitaph   );
Serialiseur.enregistreur(gy,repertoirePropriete+nomFichierPropriete);
message(perso.getNom()+" has been buried in the Graveyard",true,"white");
message(perso.getNom()+" vient d'être enterrer dans le Cimetière",false,"white");



}




private int baseDanger=1;
/**
 * Clamps to at least 1 and announces the level.
 */
public void setBaseDanger(int b){
    baseDanger=b;
    if(baseDanger<1)
    baseDanger=1;
message("Danger level "+baseDanger,true,"white");
message("Niveau Danger "+baseDanger,false,"white");
}

public int getBaseDanger(){return baseDanger;}
/**
 * Integer division: (baseDanger−1)/4 + 5, so 1..4 give 5, 5..8 give 6, 9 gives 7; Math.round
 * receives a whole number.
 */
public int calculDanger(){return Math.round((baseDanger-1)/4)+5;}

/**
 * Animation image for tirMagique_CIBLEUR; only firebolt sets it, so other spells reuse the last
 * value set.
 */
String missString="";

/**
 * Flies a spell along the Bresenham line from (x,y) to (dx,dy), from its second point and for at
 * most the tool's range, until something stops it. One attack and one defence roll serve the whole
 * flight. objetDmgBase starts at magie/10 + missile damage and shrinks with each thing hit; at 0
 * or below the flight ends.
 */
public void tirMagique_CIBLEUR(Entite tireur,Entite outil,int dx,int dy,int x,int y){
if(outil.getModele().compareTo("firebolt")==0){
sonDistant(tireur,0f,tireur.getCooX(),tireur.getCooY(),"./sons/fireballWhoosh.wav" ,"whoosh","whoosh");
missString="./images/sorts/fire1.gif";
}
Point[] tabCIBLEUR =  bresen.bresenham_line( x,y,  dx,dy );
int dist= outil.getPortee();
int d_skill = tireur.getDistance();
Entite ici= new Entite();
boolean touched = false;
int jetAtk= Resolution.roll();  int jetDef= Resolution.roll();
int domBase=0;
Point ciblePt=new Point(0,0);
int objetDmgBase=Math.round(tireur.getMagie()/10)+outil.getMissileDmg();
for ( int i=1; i < tabCIBLEUR.length  && i<=dist   && ! touched;i++){
      ciblePt = tabCIBLEUR[i];
     for ( int z=0;z<grille[(int)ciblePt.getX()][(int)ciblePt.getY()].size();z++){
      try{
        ici	= (Entite) grille[(int)ciblePt.getX()][(int)ciblePt.getY()].get(z);
	// Walls on the caster's side of the water surface are swapped for their own copy before
	// damage, as in kickerCible.
	if ( ici.isClassId(101) && ici.getEstDansEau()==tireur.getEstDansEau())  {
        grille[(int)ciblePt.getX()][(int)ciblePt.getY()].remove(ici);
        Wall c=ici.cloneWall();
        c.setCooX((int)ciblePt.getX());
        c.setCooY((int)ciblePt.getY());
        grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(c);
        ici=c;
 	}
    // Breakable items take (distance skill×roll − 30)×base − resistance, floored at 0. Example:
    // skill 8, roll 5, base 3, resistance 10: (40−30)×3−10 = 20. An explosive trap hit goes off;
    // the spell stops unless the item breaks, and base loses resistance/20.
    if  (( !ici.isClassId(10) && !ici.isClassId(11) && !ici.isClassId(12) && !ici.isClassId(150)   &&   !ici.isCreatureId()  &&  !ici.isObstacleId()  &&  !ici.isClassId(140)  &&   ici.getModele().compareTo("standardstairDOWN")!=0  && !ici.getCasse() && ici.getEstDansEau()==tireur.getEstDansEau() && !ici.isClassId(110) ))  {
      if(ici.getModele().compareTo("explosivetrap")==0)  ici.effetPiege(ici,this,ici.getCooX(),ici.getCooY());
     domBase=(( ((d_skill * jetAtk) - 30)  ) * objetDmgBase);
     int dmg=domBase-ici.getResistanceMat();
     if(dmg<0) dmg=0;
     ici.setStructureMat(ici.getStructureMat()-dmg);
     if(ici.getVisible() && perso.entitesVuesAR.contains(ici)){
     message(ici.getNom()  + " prend "  + dmg+" points de degats structurels" ,false,"green");
     message(ici.getNomE() + " takes "  + dmg+" structural damage points" ,true,"green");
     }
   if(ici.getStructureMat()<=0){
     ici.setCasse(this,true);
      if(ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)){
     message(tireur.getNom()  +" a cassé :"+ ici.getNom(),false,"green");
     message(tireur.getNomE() +" brake :"+ ici.getNomE(),true,"green");
     }   
     CasusBelli.testPossession(this,ici,tireur,true)   ;
     }
  sonDistant(tireur,0f,ici.getCooX(),ici.getCooY(),"./sons/kick.wav" ,"bruit sourd","loud noise");
  objetDmgBase-=(ici.getResistanceMat()/20);
  if ( !ici.getCasse())
  touched = true;
  if ( objetDmgBase <=0)
  touched =true ;
   }
       // Class-140 entities and obstacles take the same formula when closed and unbroken; a flying
       // caster passes over small ones.
       if(
(ici.isClassId(140) || ici.isObstacleId() ) && !ici.getCasse()  && !ici.getOuvert()  && ici.getEstDansEau()==tireur.getEstDansEau() && !(    ici.getPetiteTaille() && tireur.getVolant() )            ){
       domBase = ((d_skill * jetAtk - 30) * objetDmgBase ) ;
       int dmg=domBase-ici.getResistanceMat();
       if(dmg<0) dmg=0;
       ici.setStructureMat(ici.getStructureMat()-dmg);
       if(ici.getVisible() && tireur==perso){
       message(ici.getNom()  + " prend "  + dmg+" points de degats structurels" ,false,"green");
       message(ici.getNomE() + " takes "  + dmg+" structural damage points" ,true,"green");
       }
           if(ici.getStructureMat()<=0){
           ici.setCasse(this,true);
           if(ici.getVisible() && perso.entitesVuesAR.contains(tireur)){
           message(tireur.getNom()  +" a cassé :"+ ici.getNom(),false,"green");
           message(tireur.getNomE() +" brake :"+ ici.getNomE(),true,"green");
           }
           }
  sonDistant(tireur,0f,ici.getCooX(),ici.getCooY(),"./sons/kick.wav" ,"bruit sourd","loud noise");
  objetDmgBase-=(ici.getResistanceMat()/20);
  if ( !ici.getCasse())
  touched = true;
  if ( objetDmgBase <=0)
  touched =true ;
  }
 // Hit when skill×roll beats dexterity×roll, halved if the caster is unseen. Damage is (skill×atk
 // − (dex+armour)×def/mod)×base − armour×10. Example: 8×6 against (4+1)×5 seen, base 3, armour 1:
 // (48−25)×3−10 = 59. A surviving target stops the spell; a dodge sets touched false so it flies
 // on.
 if ((( ici.isCreatureId() )  || ici.isClassId(150)) && !ici.getMort()  && ici.getEstDansEau()==tireur.getEstDansEau()) {
   CasusBelli.testPossession(this,ici,tireur,true)   ;
int modDefense=1;
   if  (  ici.isCreatureId() && !ici.getObjetsVusParCreature().contains(tireur)  )
   modDefense=2;
   if  (  ici.isClassId(150)  && !perso.entitesVuesAR.contains(tireur))
   modDefense=2;

 if ((d_skill * jetAtk) > (ici.getDexterite() * jetDef /modDefense)   ){
 domBase = (( d_skill * jetAtk  - (ici.getDexterite()+ici.getbonusDefArmure()) * jetDef/modDefense ) * objetDmgBase ) ;
 int dmg=domBase-ici.getbonusDefArmure()*10;
 if(dmg<0)dmg=0;
 ici.setCurrentHitPts(ici.getCurrentHitPts()-dmg);
 if(ici==perso)tireur.setCetteCreatureProvoqueUnePause(true);
 if(ici.getVisible() && perso.entitesVuesAR.contains(ici)){
 message(ici.getNom() + "prend "  + dmg +" points de degats",false,"red");
 message(ici.getNom() + "takes "  + dmg +" damage points",true,"red");
 }
sonDistant(tireur,0f,ici.getCooX(),ici.getCooY(),"./sons/bump.wav" ,"bruit sourd","loud noise");
if(ici.getCurrentHitPts()<1) {
ici.setMort(this,true,(int)ciblePt.getX(),(int)ciblePt.getY());
ici.duSangSurLesMurs(this);
sonDistant(tireur,0f,ici.getCooX(),ici.getCooY(),"./sons/kill1.wav" ,"cri d'agonie","someone's dying");
if(ici.getVisible() && perso.entitesVuesAR.contains(ici)){
message(ici.getNom()  + " EST MORT",false,"red");
message(ici.getNomE() + " IS DEAD",true,"red");
}
if( tireur==perso)
perso.testExperience(ici);
}
objetDmgBase-=ici.getConstitution();
if (!ici.getMort()){
touched =true;}
if ( objetDmgBase <=0){
touched =true;}
}
 else{
 touched = false;
 if(ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)){
 message(ici.getNom() + " esquive le sort de "+tireur.getNom() ,false,"green");
 message(ici.getNomE() + " dodges the spell of "+tireur.getNomE() ,true,"green");
 }
 }
 // A target that sees the caster turns hostile, hit or dodged; the player is excluded.
 if (!ici.getMort() && ( !ici.getEnnemiAL_ENTITE().contains(tireur)   && ici!=perso && ici.getObjetsVusParCreature().contains(tireur)))
 {ici.devientEnnemiDe(tireur,this);
 if(ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur) && ici!=perso)
 {message(ici.getNom() + " devient hostile à l'égard de "+tireur.getNom(),false,"green");
 message(ici.getNomE() + " is becoming hostile to "+tireur.getNomE(),true,"green");
 }
    }
    if(ici.isCreatureId())
    ici.calculOrientation(new Point( tireur.getCooX(),tireur.getCooY()));
 }
}catch (NoSuchElementException exc) {}
}
// Animates to the cell where the spell stopped; an unstopped spell is drawn to the last cell
// reached, which stays (0,0) if the loop never ran.
if ( touched){
if(tireur==perso)
        jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY() ),missString);
           else
        jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY() ),missString);
	}
}
if ( !touched){
if(tireur==perso)
        jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)ciblePt.getX(),(int)ciblePt.getY() ),missString);
        else
        jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)ciblePt.getX(),(int)ciblePt.getY() ),missString);
 }
}



/**
 * Range is force×10/weight cells: force 12 and weight 20 give 6. With range 0 nothing happens and
 * the item stays equipped; otherwise it leaves the equipment and base damage is force/10 plus the
 * larger of missile damage and weight.
 */
public void lancerObjet_CIBLEUR(Entite tireur,Entite outil,int dx,int dy,int x,int y){
new Entite();
int poids=outil.getPoids();
int f=tireur.getForce();
int dist=((f*10)/poids);
int d_skill = tireur.getDistance();
Point[] tabCIBLEUR =  bresen.bresenham_line( x,y,  dx,dy );
Entite ici= new Entite();
boolean touched = false;
int jetAtk= Resolution.roll();  int jetDef= Resolution.roll();
int objetDmgBase=0; int domBase=0;
int dmg=0;
Point ciblePt=new Point(0,0);
if(dist>0){
sonDistant(tireur,0f,tireur.getCooX(),tireur.getCooY(),"./sons/slash.wav" ,"soufle d'air","air breath");
tireur.removeDansEquip(outil);
if(outil.getMissileDmg()>outil.getPoids())
objetDmgBase=Math.round(tireur.getForce()/10) +outil.getMissileDmg();
else
objetDmgBase=Math.round(tireur.getForce()/10) +outil.getPoids();
for ( int i=1; i < tabCIBLEUR.length & i<=dist & !touched;i++){
 ciblePt = tabCIBLEUR[i];
for ( int z=0;z<grille[(int)ciblePt.getX()][(int)ciblePt.getY()].size();z++){
      try{
        ici	= (Entite) grille[(int)ciblePt.getX()][(int)ciblePt.getY()].get(z);
        if ( ici.isClassId(101))  {
        grille[(int)ciblePt.getX()][(int)ciblePt.getY()].remove(ici);
        Wall c=ici.cloneWall();
        c.setCooX((int)ciblePt.getX());
        c.setCooY((int)ciblePt.getY());
        grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(c);
        ici=c;
 	}
if  (   ((  !ici.isClassId(140) && !ici.isObstacleId()) &&    !ici.isCreatureId()  ) || ici.getCasse() || ici.getOuvert() || !ici.getMort() ) {
}
// Closed, unbroken, full-size class-140 entities and obstacles are damaged only when the thrown
// item's resistance is at least theirs; a harder target wears the item by the gap.
if ((( ici.isClassId(140) ||ici.isObstacleId() ) && !ici.getCasse()  && !ici.getOuvert()  && !ici.getPetiteTaille()  )){
   if(ici.getResistanceMat() <=outil.getResistanceMat()){
   domBase = ( ((d_skill * jetAtk  - 30) * objetDmgBase ) ) ;
   dmg=domBase-ici.getResistanceMat();
   if(dmg<0) dmg=0;
   ici.setStructureMat(ici.getStructureMat()-dmg);
   if(ici.getVisible() && tireur==perso){
   message(ici.getNom()  + " prend "  + dmg+" points de degats structurels" ,false,"green");
   message(ici.getNomE() + " takes "  + dmg+" structural damage points" ,true,"green");
   }
           if(ici.getStructureMat()<=0){
           ici.setCasse(this,true);
           if(ici.getVisible() && perso.entitesVuesAR.contains(tireur)){
           message(tireur.getNom()  +" a cassé :"+ ici.getNom(),false,"green");
           message(tireur.getNomE() +" brake :"+ ici.getNomE(),true,"green");
           }
           CasusBelli.testPossession(this,ici,tireur,true)   ;
           }
    }else{
    if(ici.getVisible() && tireur==perso){
   message(outil.getNom()  + " n'est pas assez solide pour endommager "  + ici.getNom() ,false,"green");
   message(outil.getNomE() + " is not hard enough to damage "  + ici.getNomE() ,true,"green");
    }
    }
   sonDistant(tireur,0f,ici.getCooX(),ici.getCooY(),"./sons/kick.wav" ,"bruit sourd","loud noise");
   // An active explosive trap thrown into anything goes off there and stops the flight.
   if (outil.getModele().compareTo("explosivetrap")==0 && outil.getActifPiege())
   {
     outil.effetPiege(ici,this,(int)ciblePt.getX(),(int)ciblePt.getY());
     touched = true;
   }
   if(ici.getResistanceMat() > outil.getResistanceMat()){
   outil.setStructureMat( outil.getStructureMat()-(ici.getResistanceMat()-outil.getResistanceMat()));
   objetDmgBase-=ici.getResistanceMat()/20;
   }
   if ( !ici.getCasse())
   touched = true;
   if ( objetDmgBase <=0)
   touched =true ;
   if ( outil.getStructureMat() <=0) {
      outil.setCasse(this,true);
   touched =true ;
 }
}
// Same hit and damage formulas as spells, but an armour bonus above the item's resistance absorbs
// the hit. Class-80 items other than "fountain" apply their drink effect on hit, and the item
// wears by the target's remaining HP above its resistance.
if ((( ici.isCreatureId() )  || ici.isClassId(150)) && !ici.getMort() ) {
int modDefense=1;
   if( ( (ici.isCreatureId() && !ici.getObjetsVusParCreature().contains(tireur))))
   modDefense=2;
   if  (  ici.isClassId(150) && !perso.entitesVuesAR.contains(tireur))
   modDefense=2;
  CasusBelli.testPossession(this,ici,tireur,true)   ;
 if ((d_skill * jetAtk) > (ici.getDexterite() * jetDef /modDefense)   ){
   if(tireur==perso){
   message(ici.getNom()  + " est touche",false,"green");
   message(ici.getNomE() + " is hit" ,true,"green");
   }
   if (ici.getbonusDefArmure() <=outil.getResistanceMat()){
   domBase = (((d_skill * jetAtk  - (ici.getDexterite()+ici.getbonusDefArmure()) * jetDef/modDefense ) * objetDmgBase ) ) ;
   dmg=domBase-ici.getbonusDefArmure()*10;
   if(dmg<0) dmg=0;
   ici.setCurrentHitPts(ici.getCurrentHitPts()+ -dmg);
   if(ici==perso)
   tireur.setCetteCreatureProvoqueUnePause(true);
   if(ici.getVisible() && perso.entitesVuesAR.contains(ici)){
   message(ici.getNom() + "prend "  + dmg +" points de degats",false,"red");
   message(ici.getNom() + "takes "  + dmg +" damage points",true,"red");
   }
   }else{
   if(ici.getVisible() && perso.entitesVuesAR.contains(ici)){
   message("L'armure de "+ici.getNom() + " encaisse l'impact de "+outil.getNom() ,false,"green");
   message("The armor of "+ici.getNomE() + " resists to the impact of "+outil.getNomE() ,true,"green");
   }
   }
   sonDistant(tireur,0f,ici.getCooX(),ici.getCooY(),"./sons/bump.wav" ,"bruit sourd","loud noice");
   if(outil.getModele().compareTo("fountain")!=0 && outil.isClassId(80))outil.effetBoisson(ici,this,true);
   if (outil.getModele().compareTo("explosivetrap")==0 && outil.getActifPiege()) {
     outil.effetPiege(ici,this,ici.getCooX(),ici.getCooY());
     touched = true;
   }
   if(ici.getCurrentHitPts()<1){
   ici.setMort(this,true,(int)ciblePt.getX(),(int)ciblePt.getY());
   ici.duSangSurLesMurs(this);
   sonDistant(tireur,0f,ici.getCooX(),ici.getCooY(),"./sons/kill1.wav" ,"cri d'agonie","someone's dying");
   if(ici.getVisible() && perso.entitesVuesAR.contains(ici)){
   message(ici.getNom()  + " EST MORT",false,"red");
   message(ici.getNomE() + " IS DEAD",true,"red");
   }
   if(tireur==perso)
   perso.testExperience(ici);
   }
   if(ici.getCurrentHitPts() > outil.getResistanceMat()){
   outil.setStructureMat( outil.getStructureMat()-(ici.getCurrentHitPts()-outil.getResistanceMat()));
   objetDmgBase-=ici.getConstitution();
   }
   if (!ici.getMort())
   touched =true;
   if ( objetDmgBase <=0)
   touched = true   ;
   if ( outil.getStructureMat() <=0) {
     outil.setCasse(this,true);
     touched = true   ;
   }
   }
	else{
        if(ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)){
        message(ici.getNom() + " esquive l'attaque "+tireur.getNom() ,false,"green");
        message(ici.getNomE() + " dodges the attack of "+tireur.getNomE() ,true,"green");
        }
        }
 if (!ici.getMort() && ( !ici.getEnnemiAL_ENTITE().contains(tireur)   && ici!=perso && ici.getObjetsVusParCreature().contains(tireur)))
 {ici.devientEnnemiDe(tireur,this);
 if(ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur) && ici!=perso)
 {message(ici.getNom() + " devient hostile à l'égard de "+tireur.getNom(),false,"green");
 message(ici.getNomE() + " is becoming hostile to "+tireur.getNomE(),true,"green");
 }
 }
 if(ici.isCreatureId())
 ici.calculOrientation(new Point( tireur.getCooX(),tireur.getCooY()));
 }
}catch (NoSuchElementException exc) {}
 }
// A stopped throw drops the item on the cell just before the impact point (i−1).
if ( touched){
   if(i!=0){
   outil.setCooX( (int)tabCIBLEUR[i-1].getX()  );
   outil.setCooY( (int)tabCIBLEUR[i-1].getY()  );
   grille[(int)tabCIBLEUR[i-1].getX()][(int)tabCIBLEUR[i-1].getY()].add(outil);
   if(tireur==perso)
   jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)tabCIBLEUR[i-1].getX(),(int)tabCIBLEUR[i-1].getY() ),outil.getTileStr());
   else
   jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)tabCIBLEUR[i-1].getX(),(int)tabCIBLEUR[i-1].getY() ),outil.getTileStr());

   }
   else {
   outil.setCooX((int)tabCIBLEUR[0].getX() );
   outil.setCooY((int)tabCIBLEUR[0].getY() );
grille[(int)tabCIBLEUR[0].getX()][(int)tabCIBLEUR[0].getY()].add(outil);
   if(tireur==perso)
   jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)tabCIBLEUR[0].getX(),(int)tabCIBLEUR[0].getY() ),outil.getTileStr());
   else
   jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)tabCIBLEUR[0].getX(),(int)tabCIBLEUR[0].getY() ),outil.getTileStr());

       }
	}
}
// An unstopped throw lands on the last cell reached, with a falling sound heard from there.
if ( !touched){
sonDistant(null,0f ,(int)ciblePt.getX(),(int)ciblePt.getY()    ,"./sons/dink.wav"     ,"quelque chose tombe au sol","something falling on the ground") ;
grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(outil);
outil.setCooX( (int)ciblePt.getX()  );
outil.setCooY( (int)ciblePt.getY()  );
   if(tireur==perso)
   jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)ciblePt.getX(),(int)ciblePt.getY() ),outil.getTileStr());
   else
   jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line( tireur.getCooX(),tireur.getCooY(),  (int)ciblePt.getX(),(int)ciblePt.getY() ),outil.getTileStr());

  }
  if(tireur==perso)
  perso.testerCompteurRapidite();
}}

/**
 * Damage is (force + bonusAtk×m)×roll − resistance, m being 5 against class 101 or 140, else 1.
 * Example: force 10, bonus 2, wall, roll 4, resistance 30: (10+10)×4−30 = 50. Tool wear is tool
 * resistance×roll − target resistance×roll/10; only a negative result damages the tool, which is
 * unequipped if it was the weapon and breaks.
 */
public void casserCible(Entite outil,Entite casseur,Entite cible,int cx,int cy){
if ( cible.isClassId(101)) {
grille[cx][cy].remove(cible);
Wall c=cible.cloneWall();
c.setCooX(cx);
c.setCooY(cy);
grille[cx][cy].add(c);
cible=c;
}
if ( cible.getStructureMat()>0  && !cible.isCreatureId()   && !cible.isClassId(10) && !cible.isClassId(150)) {
int jet = Resolution.roll();
int majoration = 1;
if( cible.isClassId(101) ||   cible.isClassId(140))
  majoration = 5;
int degats=((casseur.getForce() + Math.round(outil.getBonusAtk() * majoration)) * jet)-cible.getResistanceMat();
if(degats>0){
cible.setStructureMat( cible.getStructureMat()-degats);
message(cible.getNom()  + " prend "  + degats+" points de dommage" ,false,"red");
message(cible.getNomE() + " takes "  + degats+" damage points" ,true,"red");
if ( cible.isClassId(90)) cible.effetPiege(casseur,this,casseur.getCooX(),casseur.getCooY());
}
    if ( cible.getStructureMat()<=0) {
       if (!cible.isClassId(81))      {
         cible.setCasse(this,true);
          message("Vous avez cassé : "+cible.getNom(),false,"green");
          message("You've broke : "+cible.getNomE() ,true,"green");   
       }
      }
 CasusBelli.testPossession(this,cible,casseur,true);
dommageEquip=outil.getResistanceMat()*Resolution.roll()-cible.getResistanceMat()*Resolution.roll()/10;
if(dommageEquip<0){
int dommagesOutil=Math.abs(Math.round(dommageEquip));
outil.setStructureMat(outil.getStructureMat()-dommagesOutil);
message(outil.getNom() +" prend "+dommagesOutil+" points de dommage",false,"green");
message(outil.getNomE()+" takes "+dommagesOutil+" damage points",true,"green");}
if(outil.getStructureMat()<=0) {
outil.setCasse(this,true);
if(casseur.getArmeEquipe()!=null && (outil==  casseur.getArmeEquipe())){  casseur.unequipArme();}
 }
if(!onAEntenDuLeCoup || casseur!=perso){
sonDistant(null,0f,casseur.getCooX(),casseur.getCooY(),"./sons/kick.wav" ,"bruit sourd","loud noise");
onAEntenDuLeCoup=true;
}
  perso.testerCompteurRapidite();
         }
}




/**
 * Names are stored for the current level key on the first visit only; later visits keep them.
 */
public void miseAJourMapVisiteesNoms(){
if(    perso.visitedMapList.get( "x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ)==null )   
perso.visitedMapList.put(        "x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ,  new DoubleString(nomMapE,nomMap)               );

}
 /**
  * Merge sort of tableau, ascending, repeating every move on tabOb when non-null so tabOb[i] stays
  * paired with tableau[i]. Entries copied back from the saved left half are cast to Point, so a
  * non-null tabOb must hold Points; an empty array is left alone.
  */
 public static void triFusion(int[] tableau, Object[] tabOb) {
  int longueur = tableau.length;
  if ( longueur > 0    ) triFusion(tableau, 0, longueur - 1, tabOb);
 }

  /**
   * [3,1,2] splits into [3,1] and [2]; [3,1] sorts to [1,3], then merging gives [1,2,3].
   */
  private static void triFusion(int[] tableau, int deb, int fin, Object[] tabOb) {
  if ( deb != fin   ) {
  int milieu = (fin + deb) / 2;
  triFusion(tableau, deb, milieu, tabOb);
  triFusion(tableau, milieu + 1, fin, tabOb);
  fusion(tableau, deb, milieu, fin, tabOb);
}
}

/**
 * Only the left half is copied out; the right half is read in place and the loop stops once the
 * left copy is used up, since the remaining right entries already sit in position. Ties take the
 * right element first (strict <), so equal keys can change order.
 */
private static void fusion(int[] tableau, int deb1, int fin1, int fin2, Object[] tabOb) {
 int deb2 = fin1 + 1;
 int[] table1 = new int[fin1 - deb1 + 1];
 Object[] table1O=new Object [fin1 - deb1 + 1];
 for (int i = deb1; i <= fin1; i++) {
 table1[i - deb1] = tableau[i];
 if ( tabOb   != null   ) table1O[i - deb1] = tabOb[i] ;

}
 int compt1 = deb1;
 int compt2 = deb2;
 for (int i = deb1; i <= fin2 && compt1 != deb2; i++) {
  if (compt2 == fin2 + 1) {
  tableau[i] = table1[compt1 - deb1];
  if ( tabOb   != null   ) tabOb[i] = (Point) table1O[compt1 - deb1];
  compt1++;
  } else if (table1[compt1 - deb1] < tableau[compt2]) {
  tableau[i] = table1[compt1 - deb1];
  if ( tabOb
   != null   ) tabOb[i] = (Point) table1O[compt1 - deb1];
  compt1++;
  } else {
  tableau[i] = tableau[compt2];
  if ( tabOb
   != null   ) tabOb[i] = tabOb[compt2];
  compt2++;
  
}
}
}

}
