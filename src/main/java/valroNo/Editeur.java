/*
 * Drives a map editor around one Monde, whose grid of entity lists (grille) and grid of Ground
 * tiles (groundsGrid) are rebuilt by the generator methods, emptied by clearAll, written by save
 * and read back by load. Most generators cover the whole grid with a blocking darkness tile, fill
 * the inner area with terrain or entities, and then put a cursor Personnage in cell (10,10). save
 * serializes a MapFile to terrain<coord>.sav, zips it and records stair and hole positions in
 * PMG.dat. load unzips the chosen archive, reads the MapFile and copies its names and the x/y/z
 * taken from the file name into the panel.
 */
package valroNo;

import java.awt.Point;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import java.text.Normalizer;

public class Editeur
{
      /**
       * Switched on by generationInitiale when the ./images/ folder is missing, together with the
       * ASCII menu check box of the frame.
       */
      boolean asciiBol=false;
      /**
       * Shared by every call to load, so the open dialog starts in the folder that was browsed
       * last.
       */
      private JFileChooser fc = new JFileChooser("./TERRAINSstockMonde/");
      /**
       * Byte buffer size used when copying data into and out of the zip archives.
       */
      static final int BUFFER = 2048;
      Monde monde=new Monde(null);
      /**
       * Read once when the editor is built; the generators use it for the array sizes and the
       * 10-cell border.
       */
      private int tailleGrille=monde.getTG();
      /**
       * Raw lists of Entite objects, one per cell; the generators replace this array and then
       * assign it to monde.grille.
       */
      private ArrayList[][] grille=new ArrayList[tailleGrille][tailleGrille];
      private Ground[][] groundsGrid=new Ground[tailleGrille][tailleGrille];
      
      Entite entiteChoisie;
      
      static EDFrame f;

	  public static void main(String[] args)
	   {
	    // The editor is built before the frame because EDFrame takes it; the world can only be
	    // generated once the frame's catalog panel exists.
	    Editeur ed=new Editeur();
	    f=new EDFrame(ed);
	    f.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
	    
	    ed.generationInitiale(f.getEdmp().getEdcp(), f);
	   }
	  
	  
	   /**
	    * generationInitiale
	    * 
	    * fonction qui initialise le monde
	    */
	  public void generationInitiale(EDCatalogPanel edcat, EDFrame f)
      {
        // With no ./images/ folder the tile images can't be shown, so the editor falls back to
        // ASCII display.
        File fi=new File("./images/");
		if(!fi.exists()) 
		{
		      asciiBol=true;
		      f.chmniASCII.setSelected(true);
		}
      
        // ------------- INITIALISATION grille -------------------  
        grille=new ArrayList[tailleGrille][tailleGrille];
        // One Ground object is shared by every cell; the third argument is true only for this
        // darkness tile, which keeps the outer 10-cell border.
        Ground gro=new Ground("./imagesGUI/special/tenebres.gif",1,true);
        for (int x=0;x<monde.getTG();x++)
        {
   	       for (int y=0;y<monde.getTG();y++)
          {
           grille[x][y]=new ArrayList();
           
           groundsGrid[x][y]=gro;
          }
        }
        
		// Inner cells hold one of three shared grass Grounds, chosen at random.
		Ground gh1=new Ground("./images/surfaces/herbe.gif",1,false);
		Ground gh2=new Ground("./images/surfaces/herbesombre.gif",1,false);
		Ground gh3=new Ground("./images/surfaces/ground0.gif",1,false);
		double rndm;
		for (int rx=10; rx<tailleGrille-10; rx++)
		{
		 for (int ry=10; ry<tailleGrille-10; ry++)
		 {
		  // rndm lies in [1,101): values below 50 (about 49%) give herbe, 50 to under 75 give
		  // herbesombre, and the rest (about 26%) give ground0.
		  rndm=Math.random()*100+1;
		  if      (rndm<50)            groundsGrid[rx][ry]=gh1;
		  else if (rndm>=50&&rndm<75)  groundsGrid[rx][ry]=gh2;
		  else                         groundsGrid[rx][ry]=gh3;
		 }
		}

        // ------------------------ PERSONNAGE -------------------------------
        monde.grille=grille;
        // The editor and the world now refer to the same groundsGrid array, so later writes
        // through either field reach both.
        monde.groundsGrid=groundsGrid;
        // A cross image stands for the cursor; every numeric stat is zero, and it goes into cell
        // (10,10), the first inner cell.
        monde.perso=new Personnage(monde,"./imagesEditeur/cross.gif", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        monde.perso.indexTerrainX=0;
        monde.perso.indexTerrainY=0;
        monde.perso.indexTerrainZ=0;
        monde.perso.setCooX(10);
        monde.perso.setCooY(10);
        monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);

	   // The catalog panel is built only after the world has its grid and perso.
	   edcat.initialisation(monde);
      }
      
      /**
       * newDungeon
       * 
       * cleans the mapEditor and creates simple walled dungeon.
       */
    public void newDungeon()
    {
       // Only the editor's array is rebuilt here; it reaches the world at the monde.grille
       // assignment below.
       grille=new ArrayList[tailleGrille][tailleGrille];
       Ground gro=new Ground("./imagesGUI/special/tenebres.gif",1,true);
       for (int x=0;x<monde.getTG();x++)
       {
   	    for (int y=0;y<monde.getTG();y++)
        {
           grille[x][y]=new ArrayList();
           groundsGrid[x][y]=gro;
        }
       }
        
       // Draws the walls with EDRemplisseur, using origin (10,10) and grille.length-21 as the
       // other two values; the image is randomizer/1, 2 or 3.gif, because (int)(random*3)+1 is
       // between 1 and 3.
       new EDRemplisseur(grille, "standardwall", "mur", "wall", "Wall", 10, 10, grille.length-21, grille.length-21, "./images/walls/randomizer/"+new Integer((int)Math.abs(Math.random()*3.0)+1).toString()+".gif",2,true); 

       monde.grille=grille;
       monde.perso=new Personnage(monde,"./imagesEditeur/cross.gif", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
       monde.perso.indexTerrainX=0;
       monde.perso.indexTerrainY=0;
       monde.perso.indexTerrainZ=0;
       monde.perso.setCooX(10);
       monde.perso.setCooY(10);
       monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
    }
    
    /**
     * Empties the inner cells, resets the world's own grids to darkness, generates outdoor terrain
     * with GenAleaExterieur from (10,10), and then puts back a cursor perso and refreshes the
     * catalog.
     */
    public void newOutdoor_FILLED(EDMainPanel edm)
    {
    	grille=new ArrayList[tailleGrille][tailleGrille];
       
		 // Only cells 10 to 89 on each axis are emptied of entities before the full reset that
		 // follows.
		 for (int x=10;x<=89;x++)
		 {
		  for (int y=10;y<=89;y++)
		  {
		   if(!monde.grille[x][y].isEmpty())
		   for(int i=0;i<monde.grille[x][y].size();i++)
		   {
			try
			{
      	               Entite objet=(Entite)monde.grille[x][y].get(i);
	               monde.grille[x][y].remove(objet);
			
			} catch(NoSuchElementException exc) {}
           	   }
		  }
		 }

       Ground gro=new Ground("./imagesGUI/special/tenebres.gif",1,true);
       for (int x=0;x<monde.getTG();x++)
       {
   	    for (int y=0;y<monde.getTG();y++)
        {
           // Unlike the other generators, this resets the world's arrays in place before the
           // editor's grille is pointed at them.
           monde.grille[x][y]=new ArrayList();
           monde.groundsGrid[x][y]=gro;
        }
       }
       
       grille=monde.grille;
        
       // The generator receives the old perso; a new cursor perso is made only after it returns.
       new GenAleaExterieur(monde, new Point(10, 10), 100, true, false, grille, monde.perso, true);

       monde.perso=new Personnage(monde,"./imagesEditeur/cross.gif", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
       monde.perso.indexTerrainX=0;
       monde.perso.indexTerrainY=0;
       monde.perso.indexTerrainZ=0;
       monde.perso.setCooX(10);
       monde.perso.setCooY(10);
       monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
       
       edm.getEdcp().initialisation(monde);
       
        edm.updateSelectionJLabel("DONE !");
    }
    
    /**
     * Empties the inner cells and then runs generationInitiale again, which gives a fresh random
     * grass area and a new cursor perso.
     */
    public void newOutdoor_EMPTY(EDMainPanel edm)
    {
		 for (int x=10;x<=89;x++)
		 {
		  for (int y=10;y<=89;y++)
		  {
		   if(!monde.grille[x][y].isEmpty())
		   for(int i=0;i<monde.grille[x][y].size();i++)
		   {
			try
			{
      	               Entite objet=(Entite)monde.grille[x][y].get(i);
	               monde.grille[x][y].remove(objet);
			
			} catch(NoSuchElementException exc) {}
           	   }
		  }
		 }

       generationInitiale(edm.getEdcp(), edm.edf);
        
       edm.updateSelectionJLabel("CLEARED !");
    }
    
    /**
     * Builds a sky level: the inner area gets a non-blocking darkness Ground, and one shared
     * VraiVide entity goes into each inner cell.
     */
    public void newSky(EDMainPanel edm)
    {
              grille=new ArrayList[tailleGrille][tailleGrille];
        
       Ground gro=new Ground("./imagesGUI/special/tenebres.gif",1,true);
       for (int x=0;x<monde.getTG();x++)
       {
   	    for (int y=0;y<monde.getTG();y++)
        { 
         grille[x][y]=new ArrayList();
         groundsGrid[x][y]=gro;
        }
       }
           
       

       // Same image as the border, but with false as the third argument, so the inner area differs
       // from the 10-cell border.
       Ground gro2=new Ground("./imagesGUI/special/tenebres.gif",1,false);
       for (int rx=10; rx<tailleGrille-10; rx++)
       {
        for (int ry=10; ry<tailleGrille-10; ry++)
        {
          groundsGrid[rx][ry]=gro2;
        }
       }
       
       // One VraiVide instance is added to every inner cell, so all those cells share it.
       VraiVide vraivide=new VraiVide();
       for(int rx=10; rx<tailleGrille-10; rx++)
       {
        for(int ry=10; ry<tailleGrille-10; ry++)
        {
          grille[rx][ry].add(vraivide);
        }
       }

       monde.grille=grille;
       monde.perso=new Personnage(monde,"./imagesEditeur/cross.gif", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
       monde.perso.indexTerrainX=0;
       monde.perso.indexTerrainY=0;
       monde.perso.indexTerrainZ=0;
       monde.perso.setCooX(10);
       monde.perso.setCooY(10);
       monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
    }
    
    
    /**
     * Empties the inner cells, resets the world's grid to fresh empty lists and the tiles to
     * darkness, asks for a danger level and runs GenAleaDonjon from the current perso position.
     */
    public void newRandomDungeon()
    {
    	for (int x=10;x<=89;x++)
		 {
		  for (int y=10;y<=89;y++)
		  {
		   if(!monde.grille[x][y].isEmpty())
		   for(int i=0;i<monde.grille[x][y].size();i++)
		   {
			try
			{
      	               Entite objet=(Entite)monde.grille[x][y].get(i);
	               monde.grille[x][y].remove(objet);
			
			} catch(NoSuchElementException exc) {}
           	   }
		  }
		 }

    	monde.grille=new ArrayList[tailleGrille][tailleGrille];
        
       Ground gro=new Ground("./imagesGUI/special/tenebres.gif",1,true);
       for (int x=0;x<monde.getTG();x++)
       {
   	    for (int y=0;y<monde.getTG();y++)
        {
           monde.grille[x][y]=new ArrayList();
           groundsGrid[x][y]=gro;
        }
       }
       
       String strNiveau = JOptionPane.showInputDialog(null, "Level?");
       // A cancelled dialog returns null and gives base danger 1; the text entered is read with
       // Integer.parseInt.
       if(strNiveau!=null) monde.setBaseDanger(Integer.parseInt(strNiveau));
       else                monde.setBaseDanger(1);
       // Starts from the perso's current cell, so the generator needs the perso left by an earlier
       // generation.
       new GenAleaDonjon(monde, new Point(monde.perso.getCooX(), monde.perso.getCooY()), 100, true, true, monde.grille, monde.perso);
       
       // Asks the JVM for a garbage collection once the generator has finished.
       Runtime.getRuntime().gc();
    }
    
    /**
     * Scatters trees on the inner area of the current world and leaves the cells' existing
     * contents in place.
     */
    public void remplissageForet()
    {
    	
    	for (int rx=10; rx<tailleGrille-10; rx++)
    	{
    	 for(int ry=10; ry<tailleGrille-10; ry++)
    	 {
      	   // The left side lies between 1 and 100, so only 96 to 100 pass, about 5% of the inner
      	   // cells.
      	   if((int)Math.abs(Math.random()*100)+1>95)
      	   {
      	     String ti="";
             String tiC="";
             // (int)(random*39) is between 0 and 38, so the tree image runs from t6.gif to
             // t44.gif; every tree shares the same broken-tree image.
             ti="t"+((int)Math.abs(Math.random()*39)+6)+".gif";
             tiC="tallTreeCasse.gif";
             monde.grille[rx][ry].add(new Arbre(false, "mediumtree", "Un arbre", "A tree", "Obstacle", true, "./images/vegetation/"+ti, "./images/vegetation/"+tiC));
    		 }
    	 }
    	}
    	
    }
    
    
    
    
   /**
     * load
     * 
     * fonction qui charge une map choisie par l'utilisateur
     */
    public void load(EDMainPanel edm)
    {
     // urlLoadFILE stays empty when the dialog is cancelled, and that skips the whole load below.
     int returnVal;
     String urlLoadFILE="";
     String dossierLoad="./predefinedMaps/";
     
     returnVal = fc.showOpenDialog(null);    //Action lorsque l'accepte
      if(returnVal == JFileChooser.APPROVE_OPTION) 
      { 
	   File file = fc.getSelectedFile();
        
	    urlLoadFILE=file.getName();    
	    // Without a parent folder, the file is looked for in ./predefinedMaps/.
	    if(file.getParent()!=null) dossierLoad=file.getParent()+File.separator;
      }
     ////////////////////////////////////////////////////////////
     if(urlLoadFILE.compareTo("")!=0)
     {
      // on efface tous les items avant de charger
      for (int x=0;x<monde.getTG();x++)
		 {
		  for (int y=0;y<monde.getTG();y++)
		  {
		   // All cells of the world are emptied before loading, not just the inner 10 to 89 area.
		   if(!monde.grille[x][y].isEmpty())
		   for(int i=0;i<monde.grille[x][y].size();i++)
		   {
			try
			{
      	               Entite objet=(Entite)monde.grille[x][y].get(i);
	               monde.grille[x][y].remove(objet);
			
			} catch(NoSuchElementException exc) {}
           	   }
		  }
		 }

      // The .sav file is expected next to the .zip, with the same name minus the extension, and
      // unzip writes it there.
      urlLoadFILE=urlLoadFILE.replaceFirst(".zip","");
      if(urlLoadFILE.compareTo("")!=0) unzip(dossierLoad, urlLoadFILE);
      FileInputStream in=null; ObjectInputStream flux=null;
      
     try
      {
      in = new FileInputStream(dossierLoad+urlLoadFILE+".sav");
      flux = new ObjectInputStream(in);
      monde.grille=new ArrayList[tailleGrille][tailleGrille];
      MapFile mpP=(MapFile)flux.readObject();
      monde.grille=mpP.grille;
      // Both the editor's field and the world get the loaded tile array, so later generators that
      // write groundsGrid act on the loaded map.
      monde.groundsGrid=groundsGrid=mpP.groundsGrid;
      
      edm.nameMap.setText(mpP.mapName);
    		  edm.nameMapE.setText(mpP.mapNameE);
    		  edm.updateSelectionJLabel("LOADED !");
    		  
            // LOAD COORDINATES
            int ix=urlLoadFILE.indexOf("x");
            int iy=urlLoadFILE.indexOf("y");
            int iz=urlLoadFILE.indexOf("z");
      
            String cWX=urlLoadFILE.substring(ix+1, iy);
            String cWY=urlLoadFILE.substring(iy+1, iz);
            String cWZ=urlLoadFILE.substring(iz+1);
      
            edm.wX.setText(cWX);
            edm.wY.setText(cWY);
            edm.wZ.setText(cWZ);
      
       }
       catch(ClassNotFoundException f)
    {
      f.printStackTrace();
    }
       catch(IOException i)
    {
      i.printStackTrace();
    }
      finally
      {
      		 try
      		 {
    	      	   // The object stream is closed before the underlying file stream.
    	      	   if(flux!=null) flux.close();
      		   if(in!=null) in.close();
      		 }
        catch(IOException e)
        {
        	        	   e.printStackTrace();
        }
      }
     }
    }
    
    /**
     * Removes every entity from every cell of the world but leaves the Ground tiles and the grid
     * arrays in place.
     */
    public void clearAll(EDMainPanel edm)
    {
    	for (int x=0;x<monde.getTG();x++)
        {
           for (int y=0;y<monde.getTG();y++)
           {
       	   // Walking each list from the end, a removal never moves an entry that has not been
       	   // visited yet.
       	   if(!monde.grille[x][y].isEmpty())
               for(int i=monde.grille[x][y].size()-1;i>=0;i--)
               {
                   try
                   {
                       Entite objet=(Entite)monde.grille[x][y].get(i);
                               monde.grille[x][y].remove(objet);
                           
                   } catch(NoSuchElementException exc) {}
               }
           }
        }
    	
    	edm.updateSelectionJLabel("CLEARED !");
    }
    
   /**
     * save
     * 
     * fonction qui sauvegarde la map courante et enregistre dans PMG
     * les coordonnées des escaliers et des trous qu'elle contient.
     */
   public void save(String coord, EDMainPanel edm)
   {
    // PMG
    MapsGates pmg=new MapsGates("./predefinedMaps/PMG.dat");
    // Loads the existing gate table before this map's entries are replaced.
    pmg.loadPMG();
      
    // The old entries for this coordinate are dropped, so stairs and holes moved or deleted since
    // the last save are not kept.
    if(pmg.globalXYZ!=null) pmg.globalXYZ.remove(coord);
      
      for (int x=10;x<=89;x++)  
      {
       for (int y=10;y<=89;y++)
       {
        if(!monde.grille[x][y].isEmpty())
		   for(int i=monde.grille[x][y].size()-1;i>=0;i--)
		   {
			   try
			   {
			
 			   Entite objet=(Entite)monde.grille[x][y].get(i);
			
			   // Entities with class id 150 are removed from the grid and are not written to the
			   // saved map.
			   if(objet.isClassId(150))
			   {
               monde.grille[x][y].remove(objet);
              }              
              // Each stair down, stair up or hole is stored as x<col>y<row> plus sD, sU or sT
              // under this coordinate.
              if(objet.getModele().compareTo("standardstairDOWN")==0) pmg.insertLocalCoords(coord, "x"+x+"y"+y+"sD");
              if(objet.getModele().compareTo("standardstairUP")==0)   pmg.insertLocalCoords(coord, "x"+x+"y"+y+"sU");
              if(objet.getModele().compareTo("trou")==0)              pmg.insertLocalCoords(coord, "x"+x+"y"+y+"sT");
              
              } catch(NoSuchElementException exc) {}
           }
          }
         }
        
        MapFile map=new MapFile(); 
        map.grille=monde.grille;
        map.groundsGrid=monde.groundsGrid;
        map.mapName=edm.nameMap.getText();
        map.mapNameE=edm.nameMapE.getText();
        
        // Writes the .sav first, because zip reads that file by name; PMG.dat is written only
        // after the archive.
        Serialiseur.enregistreur(map,"./predefinedMaps/terrain"+coord+".sav");
        zip("./predefinedMaps/", "terrain"+coord);
        
        
        pmg.savePMG();
        
        edm.updateSelectionJLabel("SAVED !");
    }
	   /**
      * zip
      * 
      * fonction qui sert à zipper des fichiers. Ici elle me permet
      * de zipper les maps.
      * @param dossier - dossier contenant le fichier à zipper
      * @param nomFich - le nom du fichier SANS EXTENSION
      */
     public void zip(String dossier, String nomFich)
     {
     // Writes dossier+nomFich+".zip" holding a single entry: the matching .sav, compressed at the
     // highest level. Any exception is only printed.
     try
      {
       FileOutputStream dest = new FileOutputStream(dossier+nomFich+".zip");
       CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
       BufferedOutputStream buff = new BufferedOutputStream(checksum);
       
       ZipOutputStream out = new ZipOutputStream(buff);
       out.setMethod(ZipOutputStream.DEFLATED); 
       out.setLevel(Deflater.BEST_COMPRESSION);
       byte data[] = new byte[BUFFER];
       //************************************************
       String fichier=dossier+nomFich+".sav";
       
        FileInputStream fi = new FileInputStream(fichier);
        BufferedInputStream buffi = new BufferedInputStream(fi, BUFFER);
          //on extrait le nom des fichiers
       String[] fich=fichier.split(dossier);
        // Accents are removed from the entry name, so the name inside the archive is plain ASCII.
        ZipEntry entry = new ZipEntry(unAccent(fich[1]));
        out.putNextEntry(entry);
        int count;
        while ((count = buffi.read(data, 0,
         BUFFER)) != -1)
        {
         out.write(data, 0, count);
        }
        out.closeEntry();
        buffi.close();

        //************************************************
       
       out.close();
       buff.close();
       checksum.close();
       dest.close();
      }
      catch(Exception e)
      {e.printStackTrace();}
     }
     
     public static String unAccent(String s) 
     {
     	// NFD splits each accented letter into its base letter plus a combining mark, and the
     	// regex then drops every non-ASCII character, so "é" becomes "e".
     	String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
        return temp.replaceAll("[^\\p{ASCII}]", "");
     }
   
  /**
     * unzip
     * 
     * fonction qui dezippe une map.
     * @param dossier - dossier à modifier
     * @param nomFich - le nom du fichier SANS EXTENSION
     */
  public void unzip(String dossier, String nomFich)
  {
   try 
    {
     BufferedOutputStream dest = null; //fichier de sortie
     FileInputStream fis = new FileInputStream(dossier+nomFich+".zip"); //fichier zip à récupérer 
     BufferedInputStream buffi = new BufferedInputStream(fis);//on le met dans un buffer
     ZipInputStream zis = new ZipInputStream(buffi);//on le dézippe
     ZipEntry entry; //les fichiers que l'on dézippes 
     // The canonical folder path, with its trailing separator, is the prefix every extracted file
     // must keep.
     String cheminDossier = new File(dossier).getCanonicalPath() + File.separator;
     while ((entry = zis.getNextEntry()) != null) 
     {
      File cible = new File(dossier+entry.getName());
      // Entries that resolve outside the target folder are skipped, not written.
      if(!cible.getCanonicalPath().startsWith(cheminDossier)) continue;
      byte data[] = new byte[BUFFER];//tableau d'octets
      //écrire les fichiers extraits
      FileOutputStream fos = new FileOutputStream(cible); //donne l'emplacement et le nom du fichier de sortie
      // Every entry opens its own output stream, which is flushed and closed before the next
      // entry.
      dest = new BufferedOutputStream(fos, BUFFER);//buffer qui vient écrire le fichier de sortie
      int count;//pour mettre le fichier dans le buffer
      while ((count = zis.read(data, 0, BUFFER)) != -1)
      { 
       dest.write(data, 0, count);
      }
      dest.flush();//mise à jour
      dest.close();//on ferme le fichier
     }
     zis.close();
    } 
   catch(Exception e) 
   {
    // Any failure, including a missing archive, only prints this message; load then tries to read
    // the .sav anyway.
    System.out.println("****ONLY USE ZIP FILES****");
   }
  }
   
        
}
