/*
 * Saves and restores a character's game on disk and moves the character between world maps. Each
 * map is a serialized MapFile written as ./save/<name>/x<X>y<Y>z<Z>.sav, zipped into a .zip of the
 * same base name, after which videur clears the loose .sav files. The character state is a
 * serialized Sauvegarde in ./save/<name>/<name>.sav, written after that clearing. saveGame and
 * loadGame work on the Monde passed in, while voyageHorizontal, voyageVertical and teleportation
 * first call saveGame, change the character's map indices, then take the arrival map from a saved
 * archive, a predefined archive under ./predefinedMaps/, or random generation. Several static
 * fields hold scratch values shared by every call.
 */
package valroNo;

import java.awt.Point;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import java.text.Normalizer;

public class Serialiseur implements Serializable {
   static transient String n = "";
   static transient String nightStr = "";
   static transient String dest = "";
   static transient String sourceName = "";
   static transient Object source = new Object();
   static transient String night = "";
   /**
    * Holds unAccent's normalized text between its two steps; being static, it is shared by every
    * call.
    */
   static transient String temp = "";
   /**
    * Full path of the .sav file that zip is packing, e.g. ./save/Hero/x0y0z0.sav; it keeps the
    * last value after zip returns.
    */
   static transient String fichier = "";
   static transient String direct = "";
   static transient String nivDest = "";
   static transient boolean dejavu = false;
   /**
    * Chunk size in bytes for the read and write loops of zip and unzip, also used as the buffer
    * size of zip's input stream and unzip's output stream.
    */
   static final int BUFFER = 2048;

   /**
    * Copie de fichier.<br>
    *
    * @param in fichier source
    * @param out fichier destination
    * @throws Exception e
    */
   public static void copyFile(File in, File out) throws Exception {
       // Opening out creates the file or truncates an existing one; if in cannot be opened, the
       // FileNotFoundException goes to the caller.
       FileInputStream fis  = new FileInputStream(in);
       FileOutputStream fos = new FileOutputStream(out);
       byte[] buf = new byte[1024];
       int i = 0;
       // read returns the number of bytes actually filled, so the last partial chunk is written
       // with exactly that length, and -1 ends the loop.
       while((i=fis.read(buf))!=-1) {
	  fos.write(buf, 0, i);
    	}
    	fis.close();
    	fos.close();
   }

   /** Supprime les accents .
   * @param s e String
   * @return String
   */
   public static String unAccent(String s) {
	  // NFD splits a precomposed letter into its base letter and a combining mark, e.g. "é"
	  // becomes "e" followed by U+0301. The regex then deletes every non-ASCII code point, so
	  // "Épée" gives "Epee". Characters with no ASCII base letter, such as Greek letters, are
	  // removed entirely.
	  temp = Normalizer.normalize(s, Normalizer.Form.NFD);
      return temp.replaceAll("[^\\p{ASCII}]", "");
  	}

  /**
      * Zip.
  	 *
  	 * @param dossier e String
  	 * @param nomFich e String
  	 * @return false when the archive could not be written
  	 */
  	public static boolean zip(String dossier, String nomFich) {
  		try
  		{
  			// The archive is written next to its source: with dossier "./save/" and nomFich
  			// "Hero/x0y0z0" it creates ./save/Hero/x0y0z0.zip, replacing any existing one.
  			FileOutputStream dest = new FileOutputStream(dossier+nomFich+".zip");
  			CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
  			BufferedOutputStream buff = new BufferedOutputStream(checksum);
  			ZipOutputStream out = new ZipOutputStream(buff);
  			// DEFLATED with BEST_COMPRESSION gives the smallest archive at the cost of compression
  			// time.
  			out.setMethod(ZipOutputStream.DEFLATED);
  			out.setLevel(Deflater.BEST_COMPRESSION);

  		    int count;
  			byte data[] = new byte[BUFFER];
  			fichier=dossier+nomFich+".sav";
  			FileInputStream fi = new FileInputStream(fichier);
  			BufferedInputStream buffi = new BufferedInputStream(fi, BUFFER);
  			// split treats dossier as a regular expression. For "./save/" against
  			// "./save/Hero/x0y0z0.sav" the match at the start leaves fich[0] empty and fich[1]
  			// "Hero/x0y0z0.sav", so the entry name is the path relative to dossier, which unzip
  			// resolves against the same folder.
  			String fich[] = fichier.split(dossier);
  			// The entry name is kept as it is, so a character name with accented letters keeps
  			// them inside the archive.
  			ZipEntry entry = new ZipEntry(fich[1]);
  			out.putNextEntry(entry);
  			// Copies the .sav in BUFFER-sized chunks until read returns -1 at end of file.
  			while((count = buffi.read(data, 0, BUFFER)) != -1)
  			{
  				out.write(data,0,count);
  			}
  			out.closeEntry();
  			buffi.close();
  			// Closing the ZipOutputStream writes the archive's central directory and closes the
  			// whole stream chain beneath it, so the closes that follow act on streams that are
  			// already closed.
  			out.close();
  			buff.close();
  			checksum.close();
  			dest.close();
  			return true;
  		}
  		catch(Exception e)
  		{
  			e.printStackTrace();
  			// Any failure, including a missing .sav, is reported by false; callers then skip
  			// videur, so the loose .sav files stay on disk.
  			return false;
  		}
  	}

   /**
    * Extracts every entry of dossier+nomFich+".zip" into dossier, taking each entry name as a path
    * relative to dossier.
    */
   public static void unzip(String dossier, String nomFich)
	{
		try
		{
		    BufferedOutputStream dest=null;
			FileInputStream fis = new FileInputStream(dossier+nomFich+".zip");
			BufferedInputStream buffi = new BufferedInputStream(fis);
			ZipInputStream zis = new ZipInputStream(buffi);
			ZipEntry entry;
			// base is the canonical folder path ending in a separator, so a sibling folder such as
			// "./save2" cannot pass the prefix test meant for "./save".
			String base = new File(dossier).getCanonicalPath();
			if (!base.endsWith(File.separator))
			{
				base = base + File.separator;
			}
			while((entry = zis.getNextEntry()) != null)
			{
			    int count;
				byte data[] = new byte[BUFFER];
				File cible = new File(dossier+entry.getName());
				// An entry whose name resolves outside base, such as "../other.sav", is skipped
				// instead of written.
				if (!cible.getCanonicalPath().startsWith(base))
				{
					continue;
				}
				// An existing file is overwritten. Parent folders are not created, so an entry
				// like "Hero/x0y0z0.sav" needs ./save/Hero/ to exist already.
				FileOutputStream fos = new FileOutputStream(cible);
				dest = new BufferedOutputStream(fos, BUFFER);
				// zis.read returns -1 at the end of the current entry, not of the whole archive,
				// so each entry gets its own copy loop.
				while ((count = zis.read(data, 0, BUFFER))!= -1)
				{
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}
			zis.close();
		}
		catch(Exception e)
		{
		   // Every exception, not only a missing archive, ends extraction with this console line
		   // and no rethrow; callers then go on to read the .sav, and lecteurMap reports it if it
		   // is absent.
		   System.out.println("DOSS: "+dossier+"    FILE: "+nomFich+" not found (UNZIP)");
		}
	}


   /**
    * Deletes the files in dos that a FiltreFichier built with "sav" accepts; save and travel code
    * calls it after zip to clear the loose map files once the archive exists.
    */
   public static void videur(String dos)
   {
      File repertoire=new File(dos);
      direct=".";
      File start=new File(direct);
      FilenameFilter filter=new FiltreFichier("sav");
      // listFiles applies the filter to each name in the folder. The result of delete is not
      // checked, so a file that cannot be removed stays without notice.
      File[] list=repertoire.listFiles(filter);
      for(int i=0;i<list.length;i++)
      {
         list[i].delete();
      }
   }

   /**
    * Serializes ob with Java serialization into nomSave, replacing its content. An IOException is
    * printed and swallowed, so callers get no sign of failure.
    */
   public static void enregistreur(Object ob,String nomSave)
   {
		FileOutputStream out_Save = null;
		ObjectOutputStream flux_Save = null;

      try
		{
		// ****************  S A V E  *************************

      		   out_Save = new FileOutputStream(nomSave);
      			flux_Save = new ObjectOutputStream(out_Save);
      			flux_Save.writeObject(ob);

      	  }
      	  catch (IOException i)
      	  {
      	  	i.printStackTrace();
      	  }
      		finally {
                  try {
                      // flush before close pushes any buffered object data to the file; each
                      // stream is checked for null because opening it may have failed.
                      if (flux_Save!=null) flux_Save.flush();
                      if (flux_Save!=null) flux_Save.close();
                      if (out_Save!=null) out_Save.close();
                      }
                      catch (IOException e1) {
                           e1.printStackTrace();
                           }
                  }
   }

   /**
    * Deserializes a MapFile from chemin and returns it, or null when the file is missing or cannot
    * be read. A missing file is reported to monde twice, the French text with false and the
    * English with true.
    */
   public static MapFile lecteurMap(Monde monde,String chemin)
   {
          MapFile map = null;
          FileInputStream in = null;
          ObjectInputStream flux = null;
          boolean fileExist=true;
          try
          {
             in = new FileInputStream(chemin);
             flux = new ObjectInputStream(in);
             map = (MapFile)flux.readObject();
          }
          catch (FileNotFoundException fnf)
          {
              fileExist=false;
              monde.message("ERREUR Pas de MapFile nommée "+chemin,false,"white");
              monde.message("ERROR There is no MapFile named :"+chemin,true,"white");
          }
          catch  (ClassNotFoundException f)
          {
             f.printStackTrace();
          }
          catch (IOException i)
          {
             i.printStackTrace();
          }
          finally {
              try {
                   if (flux!=null) flux.close();
                   if (in!=null) in.close();
                   }
              catch (IOException e1) {
                  }
              }

              return map;
   }


  //---------------INITIALISATION SAUVEGARDE PERSO------------
  public static void initialisationSauvegardePerso(Personnage pj,ArrayList[][] grilleMonde)
  {
      // The map is saved and zipped first, then the loose .sav files are cleared if the zip
      // succeeded, and the character save is written last. Writing it after videur is what keeps
      // it on disk.
      String nomPerso=pj.getNom();
        //-----------EFFACEMENT SAUVEGARDE RESTANTE-----------------------
         File repertoire=new File("./save/"+nomPerso+"/");
         // Clears a previous save folder for this name: only the entries listed at its top level
         // are deleted, then the folder itself.
         if (repertoire.exists())
         {
            File[] list=repertoire.listFiles();
            for(int i=0;i<list.length;i++)
            {
               list[i].delete();
            }
            repertoire.delete();
         }
            //--------CREATION REPERTOIRE DE TRAVAIL----------------
                //------------REPERTOIRE PERSO---
               File td=new File("./save/"+nomPerso);
               // mkdir creates only the last level, so ./save/ must already exist; its boolean
               // result is not checked.
               td.mkdir();
               //------------ZIP FILE-------------
               Sauvegarde s=new Sauvegarde();
               // The new map carries only the grid passed in; its other fields keep what MapFile's
               // constructor gives them.
               MapFile mp=new MapFile();
					mp.grille=grilleMonde;
					s.pj=pj;
					// The file name carries the map indices, e.g. indices 2, -1, 0 give
					// ./save/Hero/x2y-1z0.sav, and zip below gets the same path without ".sav".
					enregistreur(mp, "./save/"+nomPerso+"/"+"x"+pj.indexTerrainX+"y"+pj.indexTerrainY+"z"+pj.indexTerrainZ+".sav");
	            if (Serialiseur.zip("./save/",nomPerso+"/"+"x"+pj.indexTerrainX+"y"+pj.indexTerrainY+"z"+pj.indexTerrainZ))
	            Serialiseur.videur("./save/"+nomPerso);
               enregistreur(s,"./save/"+nomPerso+"/"+nomPerso+".sav");
   }
   /**
    * Writes the current map and the character state to disk and returns the Sauvegarde that was
    * written.
    */
   public static Sauvegarde saveGame(Monde monde)  {

      monde.mondePause=true;
      monde.analyzeDynamicGates();
          Sauvegarde s=null;
          //-----------------------------NOM DU FICHIER A CHARGER
          String nomSauv=monde.perso.getNom()+"/"+monde.perso.getNom();
            FileInputStream in = null;//lecture du fichier
            ObjectInputStream flux = null;
            boolean fileExist=true;
            try
            {
                in = new FileInputStream("./save/"+nomSauv+".sav");
                flux = new ObjectInputStream(in);
                // The previous Sauvegarde is read so that its fields other than pj, nuit and tour
                // carry over into the new save.
                s=(Sauvegarde) flux.readObject();
            }
            catch (FileNotFoundException fnf)
            {
                fileExist=false;
                monde.message("ERREUR Pas de sauvegarde nommée "+nomSauv+".sav",false,"white");
                monde.message("ERROR There is no save file named :"+nomSauv+".sav",true,"white");
            }
            catch  (ClassNotFoundException f)
            {
               f.printStackTrace();
            }
            catch (IOException i)
            {
               i.printStackTrace();
            }
          finally {
              try {
                   if (flux!=null) flux.close();
                   if (in!=null) in.close();
                   }
              catch (IOException e1) {
                  }
              }
            //*******************CHECK CARTE
         String mapStr=monde.perso.getNom()+"/"+"x"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ;
         File fiMap = new File("./save/"+mapStr+".zip");
         MapFile map=new MapFile();
         // Unzipping and reading the stored map first keeps any MapFile fields that the
         // assignments below do not overwrite.
         if (fiMap.exists())
         {
            Serialiseur.unzip("./save/",mapStr);
            monde.message("Map trouvée : "+mapStr,false,"white");
            monde.message("Map Found :"+mapStr,true,"white");
            map=Serialiseur.lecteurMap(monde, "./save/"+mapStr+".sav");
            monde.message("Map Found :"+map,true,"white");
            if (map==null) map=new MapFile();
         }
         else
         {
            monde.message("Pas de map nommée "+mapStr,false,"white");
            monde.message("There is no map file named :"+mapStr,true,"white");
         }
            // Note that if no map archive existed, or lecteurMap returned null, a fresh MapFile is
            // filled here.
            map.grille=monde.grille;
            map.groundsGrid=monde.groundsGrid;
            map.mapName=monde.nomMap;
            map.mapNameE=monde.nomMapE;
            map.mapGrid=monde.mapGrid;
            map.bloodGrid=monde.bloodGrid;
            map.memoTerrainGrid=monde.memoTerrainGrid;
            map.entitesTombeesXYZ=monde.entitesTombeesXYZ;
            map.trousPlafondGrid=monde.trousPlafondGrid;
            // The character is taken out of its cell before the map is serialized, so it is stored
            // only in the Sauvegarde; it is put back once writing is done.
            map.grille[monde.perso.getCooX()][monde.perso.getCooY()].remove(monde.perso);
            monde.message("MapFile mis à jour "+map,false,"white");
            monde.message("MapFile Updated :"+map,true,"white");
          //****************MISE A JOUR SAUVEGARDE
            if (s==null) s=new Sauvegarde();
            s.pj=monde.perso;
            s.nuit=monde.getNuit();
            s.tour=monde.getTour();
            monde.message("SaveFile mis à jour "+s,false,"white");
            monde.message("SaveFile Updated :"+s,true,"white");
            //----------------------------ENREGISTREMENT-----
         enregistreur(map,"./save/"+monde.perso.getNom()+"/"+"x"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ+".sav");
         if (Serialiseur.zip("./save/",monde.perso.getNom()+"/"+"x"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ))
         Serialiseur.videur("./save/"+monde.perso.getNom());
         enregistreur(s,"./save/"+nomSauv+".sav");
          //-------------------------------------------------
         monde.message("SaveFile & MapFile sauvés ",false,"white");
         monde.message("SaveFile & MapFile saved ",true,"white");
         // The cell comes from the same getCooX and getCooY used for the removal, so the character
         // returns to the cell it left.
         monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
         monde.message("****Game Saved****",true,"white");
         monde.message("****Partie sauvee****",false,"white");

         monde.mondePause=false;
       return s;
   }
   /**
    * Map names found in the character's visited list by the last loadGame; nomMAP feeds
    * monde.nomMap and nameMAP feeds monde.nomMapE.
    */
   static String nomMAP="";
   static String nameMAP="";
   /**
    * Last DoubleString looked up by loadGame, or null when the current map was not in the visited
    * list.
    */
   static DoubleString dsMAP;
   /**
    * Reads ./save/<nomPJ>/<nomPJ>.sav and the map archive at the saved character's indices, then
    * replaces monde's grids, night, turn, character and map names with them.
    */
   public static void loadGame(Monde monde,String nomPJ)
   {
      monde.mondePause=true;
      // Clears the ceiling holes on indices 10 through 89 on both axes, 80 by 80 cells; cells
      // outside that range keep their values.
      for(int x=10;x<=89;x++)
      {
         for(int y=10;y<=89;y++)
         {
            monde.trousPlafondGrid[x][y]=false;
         }
      }
      monde.jeuPan.terrainPanel.lang=monde.jeuPan.lang;
    Sauvegarde s=null;

    String nomSauv=nomPJ+"/"+nomPJ;
      FileInputStream in = null;//lecture du fichier
      ObjectInputStream flux = null;
      boolean fileExist=true;
      try
      {
          in = new FileInputStream("./save/"+nomSauv+".sav");
          flux = new ObjectInputStream(in);
          s=(Sauvegarde) flux.readObject();
      }
      catch (FileNotFoundException fnf)
      {
          fileExist=false;
          monde.message("ERREUR Pas de sauvegarde nommée "+nomSauv+".sav",false,"white");
          monde.message("ERROR There is no save file named :"+nomSauv+".sav",true,"white");
      }
      catch  (ClassNotFoundException f)
      {
         f.printStackTrace();
      }
      catch (IOException i)
      {
         i.printStackTrace();
      }
    finally {
        try {
             if (flux!=null) flux.close();
             if (in!=null) in.close();
             }
        catch (IOException e1) {
           }
        }
   // Nothing is loaded unless the save was both found and deserialized; otherwise only the
   // messages above are shown and the world is unpaused.
   if (fileExist && s!=null)
   {
        Personnage perso=s.pj;
        //*******************CHECK CARTE
        String mapStr=perso.getNom()+"/"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ;
        File fiMap = new File("./save/"+mapStr+".zip");
        MapFile map=null;
        if (fiMap.exists())
        {
           Serialiseur.unzip("./save/",mapStr);
           monde.message("Map trouvée : "+mapStr,false,"white");
           monde.message("Map Found :"+mapStr,true,"white");
           map=Serialiseur.lecteurMap(monde, "./save/"+mapStr+".sav");
           monde.message("Map Found :"+map,true,"white");
           // An unreadable map ends the load after unpausing, leaving monde's grids, time and
           // character as they were.
           if (map==null)
           {
              monde.mondePause=false;
              return;
           }
           monde.grille=map.grille;
           monde.groundsGrid=map.groundsGrid;
           monde.mapGrid=map.mapGrid;
           monde.bloodGrid=map.bloodGrid;
           monde.memoTerrainGrid=map.memoTerrainGrid;
           monde.entitesTombeesXYZ=map.entitesTombeesXYZ;
           monde.trousPlafondGrid=map.trousPlafondGrid;
           monde.setNuit(s.nuit);
           monde.setTour(s.tour);
           monde.perso=perso;
           // The deserialized character is linked to the live world before it is placed on the
           // grid.
           monde.perso.monde=monde;
           // The character is added back to its cell, since saveGame stores maps without it.
           monde.grille[perso.getCooX()][perso.getCooY()].add(perso);
           monde.jeuPan.leJeu.stockImage.creationImagesCat(monde);
           monde.miseAJourResumeStatsPanel();
           monde.jeuPan.leJeu.jeuInit2=true;
           monde.jeuPan.mapPanel.mapGrid=monde.mapGrid;
 			 // visitedMapList is keyed like the map file base name, e.g. "x2y-1z0"; s2 becomes
 			 // nomMap and s1 nomMapE, and a map missing from the list gets empty names.
 			 dsMAP=(DoubleString)monde.perso.visitedMapList.get("x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
 			 if(dsMAP!=null)
 			{
 				nomMAP=dsMAP.s2;
 				nameMAP=dsMAP.s1;
 			}
 			else
 			{
 				nomMAP="";
 				nameMAP="";
 			}
 			monde.nomMap=nomMAP;
 			monde.nomMapE=nameMAP;
 			monde.jeuPan.mapPanel.repaint();
 			monde.message("****Partie chargee****",false,"white");
            monde.message("****Game Loaded****",true,"white");
        }
        else
        {
           monde.message("ERREUR Pas de map nommée "+mapStr,false,"white");
           monde.message("ERROR There is no map file named :"+mapStr,true,"white");
        }
      }
      monde.mondePause=false;
   }

   /**
    * Moves the character one map in direction 1 to 4: 1 lowers indexTerrainY, 2 raises
    * indexTerrainX, 3 raises indexTerrainY and 4 lowers indexTerrainX.
    */
   public static void voyageHorizontal(Monde monde,int direction)
   {
       Nettoyeur.affMem(false);

       monde.pluieImpossible=false;
          monde.mondePause=true;
          monde.stockageCoord_RIVIERES_ROUTES(direction);
          monde.creaturesSuiventPersoDansVoyage(false, direction,false);
          // The map being left is saved under the old indices before they change, so a later
          // return finds its archive.
          Serialiseur.saveGame(monde);

          for(int x=10;x<=89;x++)
          {
             for(int y=10;y<=89;y++)
             {
                monde.trousPlafondGrid[x][y]=false;
             }
          }
          // Records the departure cell before the coordinates are reset.
          monde.oldInsertPt=new Point(monde.perso.getCooX(),monde.perso.getCooY());
             // Entry is on the side opposite the exit: leaving by 2 puts the character at x 10, by
             // 4 at getTG()-11. Any other direction changes neither index nor coordinate, so the
             // archive just saved is found and reloaded.
             if (direction==1)
             {
                monde.perso.indexTerrainY-=1;
                monde.perso.setCooY(monde.getTG()-11);
             }
             if (direction==2)
             {
                monde.perso.indexTerrainX+=1;
                monde.perso.setCooX(10);
             }
             if (direction==3)
             {
                monde.perso.indexTerrainY+=1;
                monde.perso.setCooY(10);
             }
             if (direction==4)
             {
                monde.perso.indexTerrainX-=1;
                monde.perso.setCooX(monde.getTG()-11);
             }

             String mapStr=monde.perso.getNom()+"/"+"x"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ;
             File fiMap = new File("./save/"+mapStr+".zip");
             // The arrival map comes from a saved archive of an earlier visit, else from a
             // predefined archive, else from random generation.
             if (!fiMap.exists())
             {
                 monde.message("Vous venez ici pour la premiere fois. Pas de map nommée "+mapStr,false,"white");
                 monde.message("This is the first time you come here. There is no map file named :"+mapStr,true,"white");

                 File fi = new File("./predefinedMaps/terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ+".zip");
                 if (fi.exists())
                 {
                    monde.message("Chargement carte prédéfinie",false,"white");
                    monde.message("Loading predefined map",true,"white");
                    // The predefined archive is extracted into ./predefinedMaps/, next to the
                    // archive itself, and then read as a MapFile.
                    Serialiseur.unzip("./predefinedMaps/","terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ);
                    MapFile mpP=null;
                    FileInputStream in2 = null;
                    ObjectInputStream flux2 = null;
                    boolean boolFlux=true;
                    try
                    {
                       in2 = new FileInputStream("./predefinedMaps/"+"terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ+".sav");
                       flux2 = new ObjectInputStream(in2);
                       mpP = (MapFile)flux2.readObject();
                       // Only the grid, ground grid and names come from the predefined map; the
                       // map, blood and memo grids are reset below.
                       monde.grille=mpP.grille;
                       monde.groundsGrid=mpP.groundsGrid;
                       monde.nomMap=mpP.mapName;
                       monde.nomMapE=mpP.mapNameE;
                       monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
                    }
                    catch (FileNotFoundException fnfe)
                    {
                       // boolFlux is false only when the .sav was not found, the case where no
                       // stream was opened, so the finally block skips the closes.
                       boolFlux=false;
                       monde.message("ERROR predefined map doesn't exists !", true, "white");
                       monde.message("ERREUR la carte prédéfinie est introuvable !", false, "white");
                    }
                    catch  (ClassNotFoundException f)
                    {
                       f.printStackTrace();
                    }
                    catch (IOException i)
                    {
                       i.printStackTrace();
                    }
                    finally {
                            if (boolFlux){
                        try {
                             flux2.close();
                             in2.close();
                             }
                        catch (IOException e1) {
                           }
                        }}
                   // Clears the extracted .sav files so that only the archives stay in
                   // ./predefinedMaps/.
                   Serialiseur.videur("./predefinedMaps/");
                 }
                 else
                 {
                    monde.message("Random Generation",true,"white");
                    monde.message("Génération aléatoire",false,"white");
                    monde.creationTerrainAleatoire(false,false);
                    monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
                 }
                //-----RESET BLOOD & SEARCHED GRIDS -------------
                monde.initialisationMapGrid();
                // A first visit starts with no blood and nothing memorized on the 80 by 80
                // interior.
                for(int x=10;x<=89;x++)
                {
                   for(int y=10;y<=89;y++)
                   {
                      monde.bloodGrid[x][y]=0;
                   }
                }
                for(int x=10;x<=89;x++)
                {
                   for(int y=10;y<=89;y++)
                   {
                      monde.memoTerrainGrid[x][y]=false;
                   }
                }
             }
             else
             {
               MapFile map=null;
               Serialiseur.unzip("./save/",mapStr);
               monde.message("Vous êtes déjà venu. Map trouvée : "+mapStr,false,"white");
               monde.message("You've already been there. Map Found :"+mapStr,true,"white");
               map=Serialiseur.lecteurMap(monde, "./save/"+mapStr+".sav");
               monde.message("Map Found :"+map,true,"white");
               // An unreadable map cancels the move: the game saved just above is loaded back.
               if (map==null) { Serialiseur.loadGame(monde, monde.perso.getNom()); return; }
               monde.grille=map.grille;
               monde.groundsGrid=map.groundsGrid;
               monde.mapGrid=map.mapGrid;
               monde.bloodGrid=map.bloodGrid;
               monde.memoTerrainGrid=map.memoTerrainGrid;
               monde.trousPlafondGrid=map.trousPlafondGrid;
               monde.nomMap=map.mapName;
               monde.nomMapE=map.mapNameE;
               monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
             }
             // Removes obstacle entities from the arrival cell so the character does not stand
             // inside one. After a removal the index steps back to check the element that shifts
             // into the freed slot.
             for (int i=0;i<monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].size();i++)
             {
                try
                {
                   Entite objet=(Entite)monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].get(i);
                   if (objet.isObstacleId())
                   {
                      monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].remove(objet);
                      i--;
                   }
                }
                catch(NoSuchElementException exc)
                {
                }
             }
             //-----ANALYZE DYNAMIC GATES FOR MAP (if map has DG file) --------------
             MapsGates dg=new MapsGates("./save/"+monde.perso.getNom()+"/dg.dat");
             dg.work(monde);
             //----------------------------------------------------------------------------------
             monde.recuperationObjetsTombes();
             monde.jeuPan.leJeu.stockImage.creationImagesCat(monde);
             monde.miseAJourResumeStatsPanel();
             monde.undeads();
             monde.jeuPan.mapPanel.mapGrid=monde.mapGrid;
             monde.jeuPan.mapPanel.repaint();
             monde.miseAJourMapVisiteesNoms();
             monde.mondePause=false;
             Nettoyeur.affMem(true);
             monde.tourMonde();

   }

   /**
    * Moves the character one level: sens true lowers indexTerrainZ by one and false raises it,
    * while the cell x and y stay those of the departure.
    */
   public static void voyageVertical(Monde monde,boolean sens)
    {
	  Nettoyeur.affMem(false);
	  monde.pluieImpossible=false;
      monde.mondePause=true;
      // random records whether the arrival map was generated; only a saved or predefined map goes
      // through correctionIllogismesVerticaux below.
      boolean random=false;
      monde.creaturesSuiventPersoDansVoyage(true, 0,sens);
      // The map being left is stored under the old Z before indexTerrainZ changes.
      Serialiseur.saveGame(monde);

      for(int x=10;x<=89;x++)
      {
         for(int y=10;y<=89;y++)
         {
            monde.trousPlafondGrid[x][y]=false;
         }
      }
      if (sens==true)
      {
         monde.perso.indexTerrainZ-=1;
      }
      if (sens==false)
      {
         monde.perso.indexTerrainZ+=1;
      }

      String mapStr=monde.perso.getNom()+"/"+"x"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ;
      File fiMap = new File("./save/"+mapStr+".zip");
      if (!fiMap.exists())
      {
           monde.message("Vous venez ici pour la premiere fois. Pas de map nommée "+mapStr,false,"white");
           monde.message("This is the first time you come here. There is no map file named :"+mapStr,true,"white");

           File fi = new File("./predefinedMaps/terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ+".zip");
           if (fi.exists())
           {
              monde.message("Chargement carte prédéfinie",false,"white");
              monde.message("Loading predefined map",true,"white");
              Serialiseur.unzip("./predefinedMaps/","terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ);
              MapFile mpP=null;
              FileInputStream in2 = null;
              ObjectInputStream flux2 = null;
              boolean boolFlux=true;
              try
              {
                 // Same predefined path layout as horizontal travel:
                 // ./predefinedMaps/terrainx<X>y<Y>z<Z>.sav, extracted from the .zip of the same
                 // base name.
                 in2 = new FileInputStream("./predefinedMaps/"+"terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ+".sav");
                 flux2 = new ObjectInputStream(in2);
                 mpP = (MapFile)flux2.readObject();
                 monde.grille=mpP.grille;
                 monde.groundsGrid=mpP.groundsGrid;
                 monde.nomMap=mpP.mapName;
                 monde.nomMapE=mpP.mapNameE;
                 monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
              }
              catch (FileNotFoundException fnfe)
              {
                 boolFlux=false;
                 monde.message("ERROR predefined map doesn't exists !", true, "white");
                 monde.message("ERREUR la carte prédéfinie est introuvable !", false, "white");
              }
              catch  (ClassNotFoundException f)
              {
                 f.printStackTrace();
              }
              catch (IOException i)
              {
                 i.printStackTrace();
              }
              finally {
                      if (boolFlux){
                  try {
                       flux2.close();
                       in2.close();
                       }
                  catch (IOException e1) {
                     e1.printStackTrace();
                     }
                  }}
              Serialiseur.videur("./predefinedMaps/");
              random=false;
           }
           else
           {
              monde.message("Random Generation",true,"white");
              monde.message("Génération aléatoire",false,"white");
              // Random generation gets true and sens here, while horizontal travel passes false,
              // false.
              monde.creationTerrainAleatoire(true,sens);
              monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
              random=true;
           }
           //-----RESET BLOOD & MEMO GRIDS -------------
           monde.initialisationMapGrid();
           for(int x=10;x<=89;x++)
           {
              for(int y=10;y<=89;y++)
              {
                 monde.bloodGrid[x][y]=0;
              }
           }
           for(int x=10;x<=89;x++)
           {
              for(int y=10;y<=89;y++)
              {
                 monde.memoTerrainGrid[x][y]=false;
              }
           }
        }
        else
        {
          MapFile map=null;
          Serialiseur.unzip("./save/",mapStr);
          monde.message("Vous êtes déjà venu. Map trouvée : "+mapStr,false,"white");
          monde.message("You've already been there. Map Found :"+mapStr,true,"white");
          map=Serialiseur.lecteurMap(monde, "./save/"+mapStr+".sav");
          monde.message("Map Found :"+map,true,"white");
          // An unreadable map cancels the move: the game saved just above is loaded back.
          if (map==null) { Serialiseur.loadGame(monde, monde.perso.getNom()); return; }
          monde.grille=map.grille;
          monde.groundsGrid=map.groundsGrid;
          monde.mapGrid=map.mapGrid;
          monde.bloodGrid=map.bloodGrid;
          monde.memoTerrainGrid=map.memoTerrainGrid;
          monde.trousPlafondGrid=map.trousPlafondGrid;
          monde.nomMap=map.mapName;
          monde.nomMapE=map.mapNameE;
          monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
          random=false;
        }
        // Saved and predefined maps are corrected for the direction of travel; a generated map
        // already received sens at creation.
        if (random==false)
        {
           monde.correctionIllogismesVerticaux(sens);
        }
      //-----ANALYZE DYNAMIC GATES FOR MAP (if map has DG file) --------------
        MapsGates dg=new MapsGates("./save/"+monde.perso.getNom()+"/dg.dat");
        dg.work(monde);
      //----------------------------------------------------------------------------------
        monde.recuperationObjetsTombes();
        monde.jeuPan.leJeu.stockImage.creationImagesCat(monde);
        monde.miseAJourResumeStatsPanel();
        monde.undeads();
        monde.jeuPan.mapPanel.mapGrid=monde.mapGrid;
        monde.jeuPan.mapPanel.repaint();
         monde.miseAJourMapVisiteesNoms();
        monde.mondePause=false;
        Nettoyeur.affMem(true);
        monde.tourMonde();
   }

   /**
    * Moves the character to any map and cell given as text. coordTab needs at least eight entries:
    * sign and magnitude of X in 0 and 1, of Y in 2 and 3, of Z in 4 and 5, then the cell x and y
    * in 6 and 7.
    */
   public static void teleportation(Monde monde,String[] coordTab)
   {

      Nettoyeur.affMem(false);

      monde.pluieImpossible=false;
      monde.mondePause=true;
      // Water and swimming flags are cleared before the move.
      monde.perso.setEstDansEau(false);
      monde.perso.setNagePeniblement(false);
   //**********************ASSIGNATION COORDONNEES
                int wX=Integer.parseInt(coordTab[1]);
                int wY=Integer.parseInt(coordTab[3]);
                int wZ=Integer.parseInt(coordTab[5]);
                int lX=Integer.parseInt(coordTab[6]);
                int lY=Integer.parseInt(coordTab[7]);
                // Only the exact string "-" negates; any other sign text keeps the value positive.
                // Example: {"-","3","+","2","-","1","15","20"} gives map -3, 2, -1 and cell 15,
                // 20.
                if (coordTab[0].compareTo("-")==0)
                {
                   wX=-wX;
                }
                if (coordTab[2].compareTo("-")==0)
                {
                   wY=-wY;
                }
                if (coordTab[4].compareTo("-")==0)
                {
                   wZ=-wZ;
                }
   //****************TELEPORTATION*************************
   boolean sens=false;
   // sens follows voyageVertical's convention, true when the target Z is lower than the current
   // one; it only matters for random generation below.
   if (monde.perso.indexTerrainZ>wZ)
   {
      sens=true;
   }
   // The departure map is saved before the indices are replaced, so it is stored under its own
   // indices.
   Serialiseur.saveGame(monde);

         for(int x=10;x<=89;x++)
         {
            for(int y=10;y<=89;y++)
            {
               monde.trousPlafondGrid[x][y]=false;
            }
         }
         // The cell is taken straight from coordTab rather than from an edge as in horizontal
         // travel.
         monde.perso.setCooX(lX);
         monde.perso.setCooY(lY);
         monde.perso.indexTerrainX=wX;
         monde.perso.indexTerrainY=wY;
         monde.perso.indexTerrainZ=wZ;

         String mapStr=monde.perso.getNom()+"/"+"x"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ;
         File fiMap = new File("./save/"+mapStr+".zip");
         if (!fiMap.exists())
         {
              monde.message("Vous venez ici pour la premiere fois. Pas de map nommée "+mapStr,false,"white");
              monde.message("This is the first time you come here. There is no map file named :"+mapStr,true,"white");
              File fi = new File("./predefinedMaps/terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ+".zip");
              if (fi.exists())
              {
                 monde.message("Chargement carte prédéfinie",false,"white");
                 monde.message("Loading predefined map",true,"white");
                 Serialiseur.unzip("./predefinedMaps/","terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ);
                 MapFile mpP=null;
                 FileInputStream in2 = null;
                 ObjectInputStream flux2 = null;
                 boolean boolFlux=true;
                 try
                 {
                    in2 = new FileInputStream("./predefinedMaps/"+"terrainx"+monde.perso.indexTerrainX+"y"+monde.perso.indexTerrainY+"z"+monde.perso.indexTerrainZ+".sav");
                    flux2 = new ObjectInputStream(in2);
                    mpP = (MapFile)flux2.readObject();
                    monde.grille=mpP.grille;
                    monde.groundsGrid=mpP.groundsGrid;
                    monde.nomMap=mpP.mapName;
                    monde.nomMapE=mpP.mapNameE;
                    monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
                 }
                 catch (FileNotFoundException fnfe)
                 {
                    boolFlux=false;
                    monde.message("ERROR predefined map doesn't exists !", true, "white");
                    monde.message("ERREUR la carte prédéfinie est introuvable !", false, "white");
                 }
                 catch  (ClassNotFoundException f)
                 {
                    f.printStackTrace();
                 }
                 catch (IOException i)
                 {
                    i.printStackTrace();
                 }
                 finally {
                         if (boolFlux){
                     try {
                          flux2.close();
                          in2.close();
                          }
                     catch (IOException e1) {
                        }
                     }}

                Serialiseur.videur("./predefinedMaps/");
              }
              else
              {
                 monde.message("Random Generation",true,"white");
                 monde.message("Génération aléatoire",false,"white");
                 // A target with Z at or below 0 is generated like a horizontal move, one above 0
                 // like a vertical move with sens.
                 if(wZ<=0)
                 {
                   monde.creationTerrainAleatoire(false,false);
                 }
                 else
                 {
                   monde.creationTerrainAleatoire(true,sens);
                 }
                 monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
              }
              //-----RESET BLOOD & MEMO GRIDS -------------
              monde.initialisationMapGrid();
              for(int x=10;x<=89;x++)
              {
                 for(int y=10;y<=89;y++)
                 {
                    monde.bloodGrid[x][y]=0;
                 }
              }
              for(int x=10;x<=89;x++)
              {
                 for(int y=10;y<=89;y++)
                 {
                    monde.memoTerrainGrid[x][y]=false;
                 }
              }
           }
           else
           {
             MapFile map=null;
             Serialiseur.unzip("./save/",mapStr);
             monde.message("Vous êtes déjà venu. Map trouvée : "+mapStr,false,"white");
             monde.message("You've already been there. Map Found :"+mapStr,true,"white");
             map=Serialiseur.lecteurMap(monde, "./save/"+mapStr+".sav");
             monde.message("Map Found :"+map,true,"white");
             // An unreadable map cancels the move: the game saved just above is loaded back.
             if (map==null) { Serialiseur.loadGame(monde, monde.perso.getNom()); return; }
             monde.grille=map.grille;
             monde.groundsGrid=map.groundsGrid;
             monde.mapGrid=map.mapGrid;
             monde.bloodGrid=map.bloodGrid;
             monde.memoTerrainGrid=map.memoTerrainGrid;
             monde.trousPlafondGrid=map.trousPlafondGrid;
             monde.nomMap=map.mapName;
             monde.nomMapE=map.mapNameE;
             monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
           }
        //********************ANALYSIS DYNAMIC GATES FOR MAP (if map has DG file) ****************************
             MapsGates dg=new MapsGates("./save/"+monde.perso.getNom()+"/dg.dat");
             dg.work(monde);
          monde.recuperationObjetsTombes();
          monde.jeuPan.leJeu.stockImage.creationImagesCat(monde);
          monde.jeuPan.mapPanel.mapGrid=monde.mapGrid;
          monde.jeuPan.mapPanel.repaint();
          monde.miseAJourResumeStatsPanel();
          monde.miseAJourMapVisiteesNoms();
          monde.mondePause=false;
          Nettoyeur.affMem(true);
          monde.tourMonde();

   }

   /**
    * Removes macab from the crypte of the graveyard stored in ./graveyard/graveyard.dat, then
    * writes the graveyard back to the same file.
    */
   public static void deterrer(Monde monde,String macab)
   {
		   Graveyard gy = null;
		   FileInputStream in = null;//lecture du fichier
		   ObjectInputStream flux = null;
		   boolean fileExist=true;
		   try
		   {
		       in = new FileInputStream("./graveyard/"+"graveyard"+".dat");
		       flux = new ObjectInputStream(in);
		       gy=(Graveyard) flux.readObject();
		   }
		   catch (FileNotFoundException fnf)
		   {
		       fileExist=false;
		   }
		   catch  (ClassNotFoundException f)
		   {
		      f.printStackTrace();
		   }
		   catch (IOException i)
		   {
		      i.printStackTrace();
		   }
		 finally {
		     try {
		          if (flux!=null) flux.close();
		          if (in!=null) in.close();
		          }
		     catch (IOException e1) {
		        }
		     }

      // A missing or unreadable graveyard file ends the call without writing anything.
      if (gy==null) return;
      if (!gy.crypte.isEmpty())
      {
		  gy.crypte.remove(macab);
      }
      // The file is rewritten even when macab was not present or crypte was empty.
      enregistreur(gy,"./graveyard/"+"graveyard"+".dat");
	}

}
