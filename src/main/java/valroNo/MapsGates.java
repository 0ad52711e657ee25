/*
 * Keeps a map from a level key of the form "x<X>y<Y>z<Z>" to a list of gate strings of the form
 * "x<X>y<Y>s<code>", and stores it on disk as a serialized HashMap at the path given to the
 * constructor. insertLocalCoords adds a gate under a level and creates that level's list on first
 * use. savePMG writes the map through Serialiseur, and loadPMG reads it back. work reloads the
 * file and looks up the levels at the player's z-1 and z+1 with the same x and y. For matching
 * gate codes it clears the target cell of monde.grille with Foreuse, then places a stair there or
 * marks a ceiling hole.
 */
package valroNo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MapsGates
{
  public MapsGates(String chemin)
  {
    // The same path is used for loading and for saving.
    urlPmg = chemin ;
  }
  

  /* globalXYZ
    String = globalCoords
    ArrayList contenant des String = localCoords
   */
  HashMap globalXYZ = new HashMap() ;

  final String urlPmg ;


  /**
   * Puts a fresh empty list under the key, replacing any list already stored there.
   */
  public void creationNewGlobalXYZ(String locGlobalXYZ)
  {
    ArrayList ar = new ArrayList() ;

    globalXYZ.put(locGlobalXYZ, ar) ;
  }

  /**
   * A gate string already present for that level is not added again. When the level key is
   * missing, the list is created and the method calls itself once, and that second call finds the
   * list and adds the entry.
   */
  public void insertLocalCoords(String locGlobalXYZ, String newLocs)
  {
    // globalXYZ is reassigned by loadPMG, so it is rebuilt here if it is null.
    if( globalXYZ == null )
    {
      globalXYZ = new HashMap() ;
    }

    ArrayList ar = (ArrayList)globalXYZ.get(locGlobalXYZ) ;
    if( ar != null )
    {
      if( !ar.contains(newLocs) )
      {
        ar.add(newLocs) ;
      }
    }
    else
    {
      creationNewGlobalXYZ(locGlobalXYZ) ;
      insertLocalCoords(locGlobalXYZ, newLocs) ;
    }
  }

  /**
   * Replaces globalXYZ with the file's map; if the file is missing or cannot be read, globalXYZ
   * becomes an empty map.
   */
  public void loadPMG()
  {
    FileInputStream in = null ;
    ObjectInputStream flux = null ;
    HashMap pmgHM = null ;

    boolean fileExist = true ;

    try
    {
      in = new FileInputStream(urlPmg) ;
      flux = new ObjectInputStream(in) ;

      pmgHM = (HashMap)flux.readObject() ;
    }
    catch(java.io.FileNotFoundException fnf)
    {
      fileExist = false ;
    }
    catch(ClassNotFoundException f)
    {
      f.printStackTrace() ;
    }
    catch(java.io.IOException i)
    {
      i.printStackTrace() ;
    }
    finally
    {
      // After FileNotFoundException both streams are still null, so closing is skipped. Otherwise
      // in is open, and flux may be null if reading the stream header failed.
      if(fileExist)
      {
        try
        {
          if( flux != null )
          {
            flux.close() ;
          }
          in.close() ;
        }
        catch (java.io.IOException e)
        {
          e.printStackTrace() ;
        }
      }
    }

    // Assigned even after a failure, in which case globalXYZ becomes an empty map.
    globalXYZ = (pmgHM != null) ? pmgHM : new HashMap() ;
  }


  public void savePMG()
  {
    Serialiseur.enregistreur(globalXYZ, urlPmg) ;
  }

  /**
    @return tab :

    [0] = zH
    [1] = zB
  */
  public ArrayList[] analyzeHM(Monde monde)
  {
    // Index 0 holds the gates of level z-1 and index 1 those of level z+1, and each entry is null
    // when no list is stored for its key. Example: a player at x3, y4, z2 looks up "x3y4z1" and
    // "x3y4z3".
    ArrayList[] tab = new ArrayList[2] ;

    ArrayList ar0 = (ArrayList)globalXYZ.get("x" +monde.perso.indexTerrainX+ "y" +monde.perso.indexTerrainY+ "z" +(monde.perso.indexTerrainZ-1)) ;
    tab[0] = ar0 ;

    ArrayList ar1 = (ArrayList)globalXYZ.get("x" +monde.perso.indexTerrainX+ "y" +monde.perso.indexTerrainY+ "z" +(monde.perso.indexTerrainZ+1)) ;
    tab[1] = ar1 ;

    return tab ;
  }


  public void work(Monde monde)
  {
    // Reloading first replaces the in-memory map, so gates inserted since the last savePMG are
    // dropped.
    loadPMG() ;

    ArrayList[] tab = analyzeHM(monde) ;

    ArrayList pmgBas = tab[1] ;

    //zB
    if( pmgBas != null )
    {
      for(int i = 0 ; i < pmgBas.size() ; i++)
      {
        String co = (String)pmgBas.get(i) ;

        // Parsing example: "x12y34sU" gives xS "12", yS "34" and sS "U". Each letter is found by
        // its first occurrence, and the coordinate texts are trimmed before parseInt.
        int indexX = co.indexOf("x") ;
        int indexY = co.indexOf("y") ;
        int indexS = co.indexOf("s") ;

        String xS = co.substring(indexX+1, indexY) ;
        String yS = co.substring(indexY+1, indexS) ;
        String sS = co.substring(indexS+1) ;

        // Only code "U" in the z+1 level acts here. The cell is passed through four Foreuse runs
        // and then gets a down stair added to its entity list.
        if( sS.compareTo("U") == 0 )//en haut
        {
          //nettoyage
          new Foreuse(monde.grille, 90, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 30, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 101, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 140, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          //creation de l'escalier
          monde.grille[Integer.parseInt(xS.trim())][Integer.parseInt(yS.trim())].add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif")) ;
        }
      }
    }

    ArrayList pmgHaut = tab[0] ;

    //zH
    if( pmgHaut != null )
    {
      for(int i = 0 ; i < pmgHaut.size() ; i++)
      {
        String co = (String)pmgHaut.get(i) ;

        int indexX = co.indexOf("x") ;
        int indexY = co.indexOf("y") ;
        int indexS = co.indexOf("s") ;

        String xS = co.substring(indexX+1, indexY) ;
        String yS = co.substring(indexY+1, indexS) ;
        String sS = co.substring(indexS+1) ;

        // From the z-1 level, "D" clears the cell and adds an up stair. "T" clears the cell the
        // same way but only sets trousPlafondGrid, without adding a stair.
        if( sS.compareTo("D") == 0 )//en bas
        {
          //nettoyage
          new Foreuse(monde.grille, 90, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 30, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 101, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 140, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          //creation de l'escalier
          monde.grille[Integer.parseInt(xS.trim())][Integer.parseInt(yS.trim())].add(new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up Stair", "Escalier", true, "./images/escaliers/escalierup.gif")) ;
        }
        if( sS.compareTo("T") == 0 )//trou dans le plafond
        {
          //nettoyage
          new Foreuse(monde.grille, 90, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 30, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 101, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;
          new Foreuse(monde.grille, 140, Integer.parseInt(xS.trim()), Integer.parseInt(yS.trim()), 0, 0) ;

          monde.trousPlafondGrid[Integer.parseInt(xS.trim())][Integer.parseInt(yS.trim())] = true ;
        }
      }
    }
  }


}
