/*
 * Carves one rectangular dungeon room into the world's shared grid and links it to the rest of the
 * level. The constructor works in a fixed order: it lays floor over the whole footprint and builds
 * a wall ring in four passes that also collect each side's non-corner cells. It then may open a
 * door at a corridor entry, tries up to eight random doors on those side lists, and adds Catalog
 * contents plus optional stairs, water and a trader. Finally it records the room in the
 * generator's occupied list and hands each door to couloirMaker or, rarely, a Riviere.
 * couloirMaker retries shorter corridors recursively and walls the door up again when none fits.
 */
package valroNo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class RoomDonjAleaBasic
{ 
	/**
	 * Scratch slot that every cell scan in this class overwrites, including chercheEntiteBool; it
	 * carries nothing from one scan to the next.
	 */
	private Entite objet = new Entite();
	private Entite objet2 = new Entite();
	/**
	 * Wall tile picked in the constructor. couloirMaker reads it to rebuild a wall when a door
	 * gets no corridor, so it must be set before any couloirMaker call.
	 */
	String tileMurStr = "";
	
	/**
	 * Level generator that every room shares; used here for stair counts, the occupied-cell list
	 * and corridor collision checks.
	 */
	GenAleaDonjon generateur;
	int typeRoomInt = 0;        //0 = laboratoire    1 = prison  2 = crypte    3 = salle d'arme    4 = cuisine   5 = Repaire  6 = anonyme
	String typeRoomStr = "";    //0 = laboratoire    1 = prison  2 = crypte    3 = salle d'arme     4 = cuisine  5 = Repaire  6 = anonyme
	
    /**
     * The wall ring spans coorX..coorX+etendueX+1 by coorY..coorY+etendueY+1, so the walkable
     * interior is etendueX by etendueY cells. porteCouloirInt 1 to 4 means (xCouloir, yCouloir) is
     * a corridor entry to open; any other value skips that step.
     */
    public RoomDonjAleaBasic (GenAleaDonjon generateur, int porteCouloirInt, int xCouloir, int yCouloir, Monde monde, String modelWall, int coorX, int coorY, int etendueX, int etendueY)
    {
    	this.generateur = generateur;
    	ArrayList typeRoomStrAR = new ArrayList();  typeRoomStrAR.add("laboratoire"); typeRoomStrAR.add("prison"); typeRoomStrAR.add("crypte"); typeRoomStrAR.add("salle d arme"); typeRoomStrAR.add("cuisine"); typeRoomStrAR.add("repaire"); typeRoomStrAR.add("salle anonyme"); //7
        // Math.random()*7 truncates to 0..6, one index per name, so typeRoomInt and typeRoomStr
        // always agree.
        typeRoomInt = (int)(Math.random()*7); typeRoomStr = (String)typeRoomStrAR.get(typeRoomInt);
    	ArrayList[][] grille = monde.grille;
        // Style index 1..5 (abs changes nothing on a non-negative value). It is reused for
        // decorated walls and door images, so a room's walls and doors match.
        int indexTileMur = (int)(Math.abs(Math.random()*5) + 1);
    	String tileWall = "./images/walls/randomizer/type" + new Integer(indexTileMur).toString() + "base.gif"; tileMurStr = tileWall;
    	String tileSol = "./images/surfaces/f" + new Integer((int)Math.abs(Math.random()*10) + 1).toString() + ".gif";
    	ArrayList coordMurs1 = new ArrayList();  ArrayList coordMurs2 = new ArrayList();
    	ArrayList coordMurs3 = new ArrayList();  ArrayList coordMurs4 = new ArrayList(); ArrayList coordPortes = new ArrayList(); 
        int nbrObjets=0; int cfX=coorX; int cfY = coorY;
        int coY=coorY; int rdeco =0;
        
        Ground grnd = new Ground(tileSol,2,true);
        // Covers (etendueX+2) by (etendueY+2) cells, ring included. With coorX=10, coorY=20,
        // etendueX=3, etendueY=2 that is x 10..14 and y 20..23, with one shared Ground instance.
        // Off-map cells are skipped.
        for(int x= 0; x <= etendueX+1; x++)
        {
        	coY = cfY;
        	for(int y = 0; y <= etendueY+1;y++)
        	{
        			if(Nettoyeur.notOutOfBounds(cfX, coY)==true)
        			{
        				Nettoyeur.destructeurMurs( cfX, coY, grille);
        				monde.groundsGrid[cfX][coY] = grnd;
        			}
        		coY++;
        	}
        	cfX++;
        }  
        
        //construction des murs /////////////  
    	//murs horizontaux , mais contre les X qui augmentent 
        String murDecoTile = "";
        // First of four ring passes. Passes 3 and 4 start where the previous pass left cX or cY,
        // so their order matters. This pass lays row coorY from coorX to coorX+etendueX; in the
        // example that is (10,20)..(13,20), with (11,20)..(13,20) going to coordMurs1.
        int cX = coorX; int cY = coorY;
        for(int x= 0; x <= etendueX;x++)
        {
        if(Nettoyeur.notOutOfBounds(cX, cY)==true)
        {
                 Nettoyeur.destructeurMurs( cX, cY, grille);
                 
                 //murs horizontaux
                 rdeco = (int)Math.abs(Math.random()*100) + 1;
                 if(rdeco> 20) { murDecoTile = tileWall; }
                 else
                 {
                	 if(rdeco > 15 && rdeco <= 20) { murDecoTile = "./images/walls/randomizer/type" + indexTileMur + "sword.gif" ; }
                	 else
                	 {
                    	 if(rdeco > 10 && rdeco <= 15) { murDecoTile = "./images/walls/randomizer/type" + indexTileMur + "col.gif"  ; }
                    	 else
                    	 {
                    		 if(rdeco > 5 && rdeco <= 10) { murDecoTile = "./images/walls/randomizer/type" + indexTileMur + "font.gif"   ; }
                    		 else { murDecoTile = "./images/walls/randomizer/type" + indexTileMur + "arm.gif" ;}
                    	 }                		 
                	 }                		 
                 }
                 
               	 grille[cX][cY].add(new Wall(false,modelWall,"Un mur","A wall","Obstacle" , true,murDecoTile,"./images/walls/rocks.gif"));
               	 // Only the corner at coorX is dropped, since cX stops at coorX+etendueX in this
               	 // pass. Keeping corners out of the side lists puts every later door on exactly
               	 // one side.
               	 if(cX != coorX && cX != (coorX+etendueX+1)) coordMurs1.add(new Point(cX,cY));
             }
             cX++;
         }
    	  
        // Pass 2 walks column coorX from coorY to coorY+etendueY, giving (10,21) and (10,22) to
        // coordMurs4 in the example. It leaves cY at coorY+etendueY+1 for pass 3.
        cX = coorX; cY = coorY;
    	//murs verticaux , mais contre les Y qui augmentent
         for(int y= 0; y <= etendueY;y++)
         {
         if(Nettoyeur.notOutOfBounds(cX, cY)==true)
             {
             Nettoyeur.destructeurMurs( cX, cY, grille);
                 grille[cX][cY].add(new Wall(false,modelWall,"Un mur","A wall","Obstacle" , true,tileWall,"./images/walls/rocks.gif"));
                 if( cY !=(coorY+etendueY+1) && cY!=coorY) coordMurs4.add(new Point(cX,cY)); //4x2 normal ceux sans les coins
             }
         cY++;
         }
     	//murs horizontaux , mais contre les X qui augmentent
         for(int x= 0; x <= etendueX;x++)
         {
             // Pass 3 walks row coorY+etendueY+1 from coorX to coorX+etendueX, giving
             // (11,23)..(13,23) to coordMurs3. It ends with cX at coorX+etendueX+1.
             if(Nettoyeur.notOutOfBounds(cX, cY)==true)
             {
                 Nettoyeur.destructeurMurs( cX, cY, grille);
                 grille[cX][cY].add(new Wall(false,modelWall,"Un mur","A wall","Obstacle" , true,tileWall,"./images/walls/rocks.gif"));
                 if( cX !=(coorX+etendueX+1) && cX!=coorX) coordMurs3.add(new Point(cX,cY)); //4x2 normal ceux sans les coins
             }
             cX++;
         }
           
         //murs verticaux , mais contre les Y qui diminuent
         for(int y= 0; y <= etendueY+1;y++)
         {
             // Pass 4 climbs column coorX+etendueX+1 from the bottom row up to coorY, covering
             // etendueY+2 cells, so it closes both right-hand corners. Only the cells between,
             // (14,22) and (14,21) in the example, go to coordMurs2.
             if(Nettoyeur.notOutOfBounds(cX, cY)==true)
             {
                 Nettoyeur.destructeurMurs( cX, cY, grille);
                 grille[cX][cY].add(new Wall(false,modelWall,"Un mur","A wall","Obstacle" , true,tileWall,"./images/walls/rocks.gif"));
                 if( cY ==coorY || cY==(coorY+etendueY+1)) { }//arienefairefairerien
                 else { coordMurs2.add(new Point(cX,cY)); } //4x2 normal ceux sans les coins
             }
         cY--;
         }
         ////////////////// fin de construciton  ///////////////////////
       
         if(coordMurs1.size()==0){System.out.println("ALARM 1");}
         // A side list stays empty when its extent is zero or its cells are off the map; for
         // example, etendueX=0 gives coordMurs1 only its excluded corner. Door placement then
         // never picks that side.
         if(coordMurs2.size()==0){System.out.println("ALARM 2");}
         if(coordMurs3.size()==0){System.out.println("ALARM 3");}
         if(coordMurs4.size()==0){System.out.println("ALARM 4");}
         
         
         // First drops obstacles and class-140 entities from the entry cell. Then, on a value of
         // 51..99 out of 0..99 (49 percent), it puts a door there. That door is not added to
         // coordPortes, so no corridor grows from it.
         if(porteCouloirInt==1 || porteCouloirInt==2 || porteCouloirInt==3 || porteCouloirInt==4)
         {
             for(int i = 0; i < grille[xCouloir][yCouloir].size();i++) //nettoyage des murs de la porte
             {
                 try{
                	objet = (Entite)grille[xCouloir][yCouloir].get(i);
                    if(objet.isObstacleId()==true || objet.isClassId(140)==true)
                      {
                         grille[xCouloir][yCouloir].remove(objet);
                      }
                   }
                   catch(NoSuchElementException exc){}
             }
             if((int)(Math.abs(Math.random()*100)) > 50 )
             {
                 if(Nettoyeur.notOutOfBounds(xCouloir, yCouloir)==true)
                 {  
                	// On values 1..100, above 65 locks the door (35 percent) and above 25 makes it
                	// visible (75 percent).
                	boolean locked = false; if((int)(Math.abs(Math.random()*100) + 1) > 65) { locked = true; }
                    boolean visible = false; if((int)(Math.abs(Math.random()*100) + 1) > 25) { visible = true; }                       
                    grille[xCouloir][yCouloir].add(new Gate("Une porte","A door",locked, rDiff(monde),false,false,"standarddoor",visible, "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "closed.gif" , "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "open.gif" , tileWall, "./sons/door_open.wav", "./sons/door_close.wav") );
                  }
              }
          }
    
         // Makes 1..8 attempts, each on a random side 1..4. An attempt is skipped if that side's
         // list is empty, and it lands only where the cell holds an obstacle that is not class
         // 140, so fewer doors than attempts is normal.
         int nbrePortes = (int)((Math.random()*8) + 1);
         for(int x = 0; x < nbrePortes;x++)
         {
         
             int surMur = (int) ((Math.random()*4) + 1);
             if(surMur == 1  && coordMurs1.size()> 0)
             {
                 int locMur = (int)(Math.random()*coordMurs1.size());
                 Point ptM = (Point)coordMurs1.get(locMur);
                 for(int i = 0; i < grille[(int)ptM.getX()][(int)ptM.getY()].size();i++)
                 {
                     try{
                     objet = (Entite)grille[(int)ptM.getX()][(int)ptM.getY()].get(i);
                 
                     // The matching wall entity is swapped for a Gate, and the point is recorded
                     // for corridor building. The same block repeats below for coordMurs2, 3 and
                     // 4.
                     if(objet.isObstacleId()==true && objet.isClassId(140)!=true && Nettoyeur.notOutOfBounds((int)ptM.getX(),(int)ptM.getY())==true)
                     {
                         grille[(int)ptM.getX()][(int)ptM.getY()].remove(objet);
                         boolean locked = false; if((int)(Math.abs(Math.random()*100) + 1) > 65) { locked = true; }
                         boolean visible = false; if((int)(Math.abs(Math.random()*100) + 1) > 25) { visible = true; }             
                         grille[(int)ptM.getX()][(int)ptM.getY()].add(new Gate("Une porte","A door",locked,rDiff(monde),false,false,"standarddoor",visible, "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "closed.gif" , "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "open.gif" , tileWall, "./sons/door_open.wav", "./sons/door_close.wav") );
                         coordPortes.add(ptM);
                         
                     }
                     }
                 catch(NoSuchElementException exc){}	
                 }
             }
             if(surMur == 2  && coordMurs2.size()> 0)
             {
                     int locMur = (int)(Math.random()*coordMurs2.size());
                     Point ptM = (Point)coordMurs2.get(locMur);
         
                 for(int i = 0; i < grille[(int)ptM.getX()][(int)ptM.getY()].size();i++)   
                 {
                     try{
                     objet = (Entite)grille[(int)ptM.getX()][(int)ptM.getY()].get(i);
                     if(objet.isObstacleId()==true && objet.isClassId(140)!=true && Nettoyeur.notOutOfBounds((int)ptM.getX(),(int)ptM.getY())==true)
                     {
                      grille[(int)ptM.getX()][(int)ptM.getY()].remove(objet);
                      boolean locked = false; if((int)(Math.abs(Math.random()*100) + 1) > 65) { locked = true; }
                      boolean visible = false; if((int)(Math.abs(Math.random()*100) + 1) > 25) { visible = true; }             
                      grille[(int)ptM.getX()][(int)ptM.getY()].add(new Gate("Une porte","A door",locked,rDiff(monde),false,false,"standarddoor",visible, "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "closed.gif" , "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "open.gif" , tileWall, "./sons/door_open.wav", "./sons/door_close.wav") );
                      coordPortes.add(ptM); 
                     }
                     }
                 catch(NoSuchElementException exc){}	
                 
                 }
             }
         
             if(surMur == 3  && coordMurs3.size()> 0)
             {
                     int locMur = (int)(Math.random()*coordMurs3.size());
                     Point ptM = (Point)coordMurs3.get(locMur);
         
                 for(int i = 0; i < grille[(int)ptM.getX()][(int)ptM.getY()].size();i++)
                 {
                     try{
                     objet = (Entite)grille[(int)ptM.getX()][(int)ptM.getY()].get(i);
                 
                     if(objet.isObstacleId()==true && objet.isClassId(140)!=true && Nettoyeur.notOutOfBounds((int)ptM.getX(),(int)ptM.getY())==true)
                     {
                         grille[(int)ptM.getX()][(int)ptM.getY()].remove(objet);
                         boolean locked = false; if((int)(Math.abs(Math.random()*100) + 1) > 65) { locked = true; }
                         boolean visible = false; if((int)(Math.abs(Math.random()*100) + 1) > 25) { visible = true; }             
                         grille[(int)ptM.getX()][(int)ptM.getY()].add(new Gate("Une porte","A door",locked,rDiff(monde),false,false,"standarddoor",visible, "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "closed.gif" , "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "open.gif" , tileWall, "./sons/door_open.wav", "./sons/door_close.wav") );
                         coordPortes.add(ptM);
                     }
                     }
                 catch(NoSuchElementException exc){}	
                 }
             }
                 
             if(surMur == 4 && coordMurs4.size()> 0)
             {
                 int locMur =(int)(Math.random()*coordMurs4.size());
                 Point ptM = (Point)coordMurs4.get(locMur);
                
                 for(int i = 0; i < grille[(int)ptM.getX()][(int)ptM.getY()].size();i++)
                 {
                     try{
                     objet = (Entite)grille[(int)ptM.getX()][(int)ptM.getY()].get(i);
                     if(objet.isObstacleId()==true && objet.isClassId(140)!=true && Nettoyeur.notOutOfBounds((int)ptM.getX(),(int)ptM.getY())==true)
                     {
                           grille[(int)ptM.getX()][(int)ptM.getY()].remove(objet);
                           boolean locked = false; if((int)(Math.abs(Math.random()*100) + 1) > 65) { locked = true; }
                           boolean visible = false; if((int)(Math.abs(Math.random()*100) + 1) > 25) { visible = true; }             
                           grille[(int)ptM.getX()][(int)ptM.getY()].add(new Gate("Une porte","A door",locked,rDiff(monde),false,false,"standarddoor",visible, "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "closed.gif" , "./images/doors/randomizer/type" + new Integer(indexTileMur).toString() + "open.gif" , tileWall, "./sons/door_open.wav", "./sons/door_close.wav") );
                           coordPortes.add(ptM);
                      }
                      }
                  catch(NoSuchElementException exc){}	
                 }
              }
          
         }
     
       
        // Catalog calls get the same room bounds as the ring passes; stairs are placed between
        // this first call and the rest.
        Catalog.genePiege(monde, grille, 65, 3, coorX, coorY, etendueX, etendueY);
        
        
 	   // A value of 1..100 above 60 means 40 percent of rooms try a stair.
 	   if((int)(Math.abs(Math.random()*100) + 1) > 60)
 	   {
           // xp is 1..etendueX and yp is 1..etendueY, so the target is always an interior cell:
           // (11..13, 21..22) in the example.
           int xp = (int)(Math.abs(Math.random()*etendueX) + 1);
           int yp = (int)(Math.abs(Math.random()*etendueY) + 1);
       
           cfX = coorX + 1; cfY = coorY + 1; coY = coorY + 1;
           
           // With superClasse 0, chercheEntiteBool tests classe, so the stair is skipped if the
           // cell already holds class 90 or class 30.
           if(chercheEntiteBool(0,90,null,coorX + xp,coorY + yp, grille)!=true && chercheEntiteBool(0,30,null,coorX + xp,coorY + yp, grille)!=true)
           {
	    	   // Even values of 1..100 (half) try a down stair, odd values an up stair. A stair
	    	   // goes in only when the generator reports none of that kind. A NullPointerException
	    	   // from the count leaves it at 0, so the stair is still placed.
	    	   if((((int)(Math.random()*100)+1)%2)==0)
	    	   {
	    		   int nbrEscDwn = 0;
	    		   
	    		   try { nbrEscDwn = generateur.getNbrStairDown(monde); }catch(NullPointerException n){}
	        	   if(nbrEscDwn == 0)  
	        	   {
	        		   if(Nettoyeur.notOutOfBounds(coorX + xp, coorY + yp)==true)
	        		   {
	        	   	   Nettoyeur.destructeurMurs( coorX + xp, coorY + yp, grille);
	        		   grille[coorX+xp][coorY+yp].add(new Escalier(false,"standardstairDOWN","Un escalier vers le bas","Down Stair","Escalier",true,"./images/escaliers/escalierdown.gif"));
	        		   }
	        	   }
	    	   }
	    	   else
	    	   {
	    		   int nbrEscUp = 0;
	    		   try { nbrEscUp = generateur.getNbrStairUp(monde); }catch(NullPointerException n){}
	        	   if(nbrEscUp == 0)  
	        	   {
	        		   if(Nettoyeur.notOutOfBounds(coorX + xp, coorY + yp)==true)
	        		   {
	        	   	   Nettoyeur.destructeurMurs( coorX + xp, coorY + yp, grille);
	        		   grille[coorX+xp][coorY+yp].add(new Escalier(false,"standardstairUP","Un escalier vers le haut","Up stair","Escalier",true,"./images/escaliers/escalierup.gif"));
	        		   }
	        	   }
	    	   }    
           }
       }
        
        Catalog.geneContenant(monde, grille, 75, 3, coorX, coorY, etendueX, etendueY);
        Catalog.geneEcritMagique(grille, 90, 2, coorX, coorY, etendueX, etendueY);
        Catalog.geneArme(monde, grille, 80, 3, coorX, coorY, etendueX, etendueY);
        Catalog.geneArmure(monde, grille, 95, 3, coorX, coorY, etendueX, etendueY);
        Catalog.geneOutil(monde, grille, 75, 3, coorX, coorY, etendueX, etendueY);
        Catalog.geneComestible(grille, 60, 3, coorX, coorY, etendueX, etendueY);
        Catalog.geneObstacles(grille, 60, 3, coorX, coorY, etendueX, etendueY);
        Catalog.geneCreature(monde, false, grille, 20, 6, coorX, coorY, etendueX, etendueY);
        
        //EAU placee dans les rooms
        if(Math.random()*100 + 1 > 80)
        {
            // About 20 percent of rooms get water (a value in [1,101) above 80). The loops cover x
            // coorX+1..coorX+etendueX and y coorY+1..coorY+etendueY, exactly the interior, and add
            // one shared Water instance to every cell.
            Water eau = new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif");
            cfX = coorX + 1; cfY = coorY + 1; coY = coorY;
            for(int x= 0; x <= etendueX-1; x++)
            {
            	coY = cfY;
            	for(int y = 0; y <= etendueY-1;y++)
            	{
            		if(Nettoyeur.notOutOfBounds(cfX, coY)==true)
            		{
            			grille[cfX][coY].add(eau);
            		}
            		coY++;    		
            	}
            	cfX++;
            }
        }
        //FIN EAU
        
        if(Math.random()*100 + 1 > 98 ) 
        {
        	// About 3 percent of rooms (a value in [1,101) above 98) get a trader on the first
        	// interior cell. Its own coordinates are set to match that cell.
        	Human_Category marchand = new Human_Category(monde, false ,"marchand", "Un marchand", "A trader", false ,"Creature", true, "./images/creatures/humans/trader.gif", "./images/creatures/corpse.gif", "./sons/deathscream.wav");
            marchand.setCooX(coorX + 1);
            marchand.setCooY(coorY + 1);
            grille[coorX+1][coorY+1].add(marchand);
        }
         
        // Adds x coorX+1..coorX+etendueX+1 by y coorY+1..coorY+etendueY+1 to
        // generateur.pointsOccupes: 11..14 by 21..23 in the example.
        for(int x= coorX+1; x <= coorX +etendueX+1; x++)
        {
        	for(int y = coorY+1; y <= coorY + etendueY+1; y++)
        	{
        		generateur.pointsOccupes.add( new Point(x,y) );
        	}
        }
 
        //MAKE THE COURIDORS
        if(coordPortes.size() > 0) 
        {
            for(int x = 0; x < coordPortes.size(); x++)
            {
                Point insertPt = (Point)coordPortes.get(x);
                int insertX = (int)insertPt.getX(); int insertY = (int)insertPt.getY();
                // Corridor length for this door is 4..13.
                int range = (int)(Math.random()*10) + 4; 
                
                // A value above 2 out of [0,100) sends about 98 percent of doors to couloirMaker;
                // the rest start a Riviere. orient follows the door's side: 6 right, 2 bottom, 8
                // top, 4 left.
                if((Math.random()*100) > 2 )
                {
                   couloirMaker( monde, tileWall, tileSol, insertPt, indexTileMur, insertX, insertY, coorX, coorY, etendueX, etendueY, range);
                }
                else
                {
                	int orient = 0;
                	if( insertX == coorX+etendueX+1 ) {orient = 6;}
                	if( insertY == coorY+etendueY+1 ) {orient = 2;}
                	if( insertY == coorY && insertX != coorX ) {orient = 8;}
                	if( insertX == coorX && insertY != coorY ) {orient = 4;}
                	new Riviere(monde,((int)insertPt.getX()), ((int)insertPt.getY()), generateur, orient);
                }
            }
        }
       
        
    }
    
    
    /**
     * The side is found by comparing the door with the ring edges. It maps to a direction code for
     * CouloirDonjAleaBasic: 2 right, 3 bottom, 1 top, 4 left. More than range cells must remain
     * before an 11-cell margin from the map edge, and estOccupe must report the strip free: range
     * by 3 for horizontal runs, 3 by range for vertical ones. On failure it recurses with range-1
     * while range stays above 2, otherwise it rebuilds the wall from tileMurStr. For example,
     * range 4 fails at 4 and 3, then seals. A point on no side builds nothing.
     */
    public void couloirMaker (Monde monde, String tileWall, String tileSol, Point insertPt,int indexTileMur ,int insertX, int insertY, int coorX, int coorY,int etendueX,int etendueY, int range)   
    {
        boolean couloirPossible = true;
  	  
        if(insertX == coorX+etendueX+1)
        {
            int distanceAuBord = monde.getTG() - 11 - insertX;
            if(distanceAuBord > range)
            {
                if(generateur.estOccupe(insertX,insertY,2,range,3,monde.grille)!=true)
                {
                	new CouloirDonjAleaBasic(generateur, monde, tileWall, indexTileMur, tileSol, insertPt, 2, range);
                }
                else {couloirPossible = false;}
              }
              else{couloirPossible = false;}
       }
       else if(insertY == coorY+etendueY+1)
       {
              int distanceAuBord = monde.getTG() - 11 - insertY;
              if(distanceAuBord > range)
              {
                  if(generateur.estOccupe(insertX,insertY,3,3,range,monde.grille)!=true)
                  {
                	  new CouloirDonjAleaBasic(generateur, monde, tileWall, indexTileMur, tileSol, insertPt, 3, range);
                  }
                  else {couloirPossible = false;}
               }
               else{couloirPossible = false;}
        }
        else if(insertY == coorY && insertX != coorX)
        {
                int distanceAuBord = insertY - 11;
                if(distanceAuBord > range)
                {
                 if(generateur.estOccupe(insertX,insertY,1,3,range,monde.grille)!=true) 
                  {
                	  new CouloirDonjAleaBasic( generateur, monde, tileWall, indexTileMur, tileSol, insertPt, 1, range);
                  }
                  else {couloirPossible = false;}
                }
                else{couloirPossible = false;}
         }
         else if(insertX == coorX && insertY != coorY)
         {
                 int distanceAuBord = insertX - 11;
                 if(distanceAuBord > range)
                 {
                     if(generateur.estOccupe(insertX,insertY,4,range,3,monde.grille)!=true)
                     {
                    	 new CouloirDonjAleaBasic( generateur, monde, tileWall, indexTileMur, tileSol, insertPt, 4, range);
                     }
                     else {couloirPossible = false;}
                 }
                 else{couloirPossible = false;}
        }
              
        if(couloirPossible==false) 
        {  
            range--;
            if (range > 2 )
            {
                couloirMaker(monde, tileWall, tileSol, insertPt, indexTileMur, insertX, insertY, coorX, coorY, etendueX, etendueY, range);
            }
            else
            {
            	Nettoyeur.destructeurPorteCreateurMur( insertX, insertY, monde.grille, tileMurStr);
            }
        }
         
    }
    
    
    /**
     * Returns true at the first match in cell (x,y), using one criterion by priority: a non-zero
     * superClasse, else a non-zero classe, else a non-null model compared by exact string
     * equality. If every criterion is zero or null, it returns false, and an empty cell returns
     * false without scanning.
     */
    public boolean chercheEntiteBool(int superClasse, int classe, String model, int x, int y, ArrayList[][] grille)
    {
        String strModele = "";
        
        if(grille[x][y].isEmpty()!=true) 
        {
            for(int i = 0; i < grille[x][y].size();i++)
            {
                try{
                objet = (Entite)grille[x][y].get(i);
              
                     if(superClasse != 0)     { if(objet.isSuperClasseId(superClasse)==true) { return true; } }
                     else if (classe != 0)    { if(objet.isClassId(classe)==true) { return true; } }
                     else if (model != null)  {                                                 
                                                strModele = objet.getModele();
                                                 
                                                if(strModele.compareTo(model) == 0) { return true; }
                                              }
                }
                catch(NoSuchElementException exc){}	    
            }
        }
        return false;
    }
  
    /**
     * With danger 3, random*60 truncates to 0..59, so the result is 1..60.
     */
    public int rDiff(Monde monde)
	{
				   	//donne une mesure de danger  (monde.calculDanger()) et la multiplie par 20.
	return (int)(Math.random()*monde.calculDanger()*20) + 1;
	}
 
    /**
     * Gives 1 up to calculDanger-3: danger 5 gives 1 or 2, and danger 4 always gives 1.
     */
    public int rBonus(Monde monde)
	{
	return (int)(Math.random()*(monde.calculDanger()-3)) + 1;
	}
 
	/**
	 * Prints s between banner lines on standard output.
	 */
	public void alert(String s)
	{
		System.out.println("###################################");
		System.out.println("########### ALERT #################");
		System.out.println(s);
		System.out.println("###################################");
		System.out.println("###################################");
	}

}
