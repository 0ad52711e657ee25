package valroNo;

import java.awt.Point;
import java.util.ArrayList;


public class GenAleaExterieur {

   String strType = "";
   Entite objet = new Entite();

   // Cases deja prises (eau, batiments, champs) : la vegetation et les creatures les evitent.
   // Cells already taken (water, buildings, fields): vegetation and creatures avoid them.
   boolean occupe[][];
   /**
    * Marks water first; the Water entities are added in one pass once the sea, the open water and
    * the marsh are all marked.
    */
   boolean eau[][];

   /**
    * Fills the inner area, 10 cells in from each edge, with an outdoor level. The landscape
    * (natural type) and the settlement (cultural type) come from the player's square of the
    * strategical map; without one (editor, no sMap.dat, square off the map or predefined) it is a
    * plain wilderness. The caller adds the player; the grid is filled in place.
    */
   public GenAleaExterieur(Monde monde, Point oldInsertPt, int tailleGrille, boolean vertical, boolean sens, ArrayList grille[][], Personnage perso, boolean editeur) {

      // These default names hold only when the strategic square gives no names of its own.
      monde.nomMap = "Extérieur aléatoire "+perso.indexTerrainX+" "+perso.indexTerrainY+" "+perso.indexTerrainZ;
      monde.nomMapE = "Random outdoor "+perso.indexTerrainX+" "+perso.indexTerrainY+" "+perso.indexTerrainZ;

      // La case strategique : ncss[X+50][Y+50] (meme convention que StratTerrain_GAME).
      // L'editeur n'a pas de jeuPan : pas de carte strategique.
      int naturalType = 1;
      int culturalType = 0;
      int coastOrientation = 0;
      Natural_Cultural_StrategicalSquare ncss = null;
      if (!editeur && monde.jeuPan != null && monde.jeuPan.leJeu.getStratMap() != null)
      {
        // The offset turns strategic indices around 0 into array indices. Example: indexTerrainX
        // -3 reads column 47. Squares outside 0..99 stay null.
        int sx = perso.indexTerrainX + 50;
        int sy = perso.indexTerrainY + 50;
        if (sx >= 0 && sx < 100 && sy >= 0 && sy < 100)
        {
          ncss = monde.jeuPan.leJeu.getStratMap().ncss[sx][sy];
        }
      }
      // -1 (predefini) et 0 (inconnu) restent une plaine sauvage.
      if (ncss != null && ncss.getNaturalType() >= 1 && ncss.getNaturalType() <= 7)
      {
        naturalType = ncss.getNaturalType();
        // A cultural type outside 0..4 leaves culturalType 0. The coast orientation is taken as it
        // is, and cote() handles bad values.
        if (ncss.getCulturalType() >= 0 && ncss.getCulturalType() <= 4) culturalType = ncss.getCulturalType();
        coastOrientation = ncss.getCoastOrientation();
        // Un nom donne dans l'editeur strategique remplace le nom par defaut.
        if (ncss.mapName != null && ncss.mapNameE != null)
        {
          monde.nomMap = ncss.mapName;
          monde.nomMapE = ncss.mapNameE;
        }
      }
      // Computed after the square is read, so it names the chosen types.
      strType = TypesStratMap.getTypeMAPStrE(naturalType, culturalType);

      occupe = new boolean[tailleGrille][tailleGrille];
      eau = new boolean[tailleGrille][tailleGrille];

      //1: LE SOL (exterieur: interieur=false)
      solExterieur(monde, tailleGrille, naturalType);

      //2: L'EAU (cote, mer, marais)
      if (naturalType == 5) cote(monde, tailleGrille, coastOrientation);
      // Type 6 floods the whole inner area. The water pass then marks every cell occupied, and no
      // vegetation, creature or culture is placed.
      if (naturalType == 6)
      {
        for (int rx = 10; rx < tailleGrille - 10; rx++)
          for (int ry = 10; ry < tailleGrille - 10; ry++)
            eau[rx][ry] = true;
      }
      // Type 7 turns about 15% of the inner cells into water.
      if (naturalType == 7)
      {
        for (int rx = 10; rx < tailleGrille - 10; rx++)
          for (int ry = 10; ry < tailleGrille - 10; ry++)
            if (alea(100) < 15) eau[rx][ry] = true;
      }
      // This pass also sets occupe, so the culture step below finds the water already taken.
      for (int rx = 10; rx < tailleGrille - 10; rx++)
      {
        for (int ry = 10; ry < tailleGrille - 10; ry++)
        {
          if (eau[rx][ry])
          {
            Water wat = new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif");
            wat.setCooX(rx);
            wat.setCooY(ry);
            grille[rx][ry].add(wat);
            occupe[rx][ry] = true;
          }
        }
      }

      //3: LA CULTURE (pas de batiments en pleine mer)
      if (naturalType != 6)
      {
        // The culture comes before the vegetation so that trees and rocks avoid the cells it marks
        // occupied.
        if (culturalType == 1) village(monde, grille, naturalType);
        if (culturalType == 2) cite(monde, grille, naturalType);
        if (culturalType == 3) ruine(monde, grille, naturalType);
        if (culturalType == 4) champs(monde, grille, naturalType);
        // Type 3 without culture gets a cave entrance.
        if (culturalType == 0 && naturalType == 3) caverne(monde, grille, naturalType);
      }

      //4: LA VEGETATION ET LES ROCHERS
      for (int rx = 10; rx < tailleGrille - 10; rx++)
      {
        for (int ry = 10; ry < tailleGrille - 10; ry++)
        {
          if (occupe[rx][ry]) continue;
          // r is 0..999, so the thresholds below are per mille. Type 2 gets trees on 30% of the
          // free cells.
          int r = alea(1000);
          // arbres: t6..t37 (t1..t11 morts, t24..t32 sapins), comme CryptRL et l'editeur
          if (naturalType == 1 && r < 30)  grille[rx][ry].add(arbre(6, 32));
          // arbre(6,32) gives t6..t37, arbre(1,11) gives t1..t11 and arbre(24,9) gives t24..t32.
          if (naturalType == 2 && r < 300) grille[rx][ry].add(arbre(6, 32));
          if (naturalType == 5 && r < 20)  grille[rx][ry].add(arbre(6, 32));
          if (naturalType == 7 && r < 80)  grille[rx][ry].add(arbre(1, 11));
          if (naturalType == 3 && r < 40)  grille[rx][ry].add(arbre(24, 9));
          // Type 3 gets trees under 40 and rocks from 40 to 139, so about 10% rocks.
          if (naturalType == 3 && r >= 40 && r < 140) grille[rx][ry].add(rocher());
          // r >= 990 gives rocks on about 1% of the cells.
          if ((naturalType == 1 || naturalType == 4) && r >= 990) grille[rx][ry].add(rocher());
        }
      }

      //5: LES CREATURES de l'environnement naturel (animaux et bestioles, rarement des morts vivants)
      int[] types = {151, 151, 152, 152, 159};
      // types picks 151, 152 and 159 in the ratio 2:2:1.
      for (int rx = 10; rx < tailleGrille - 10; rx++)
      {
        for (int ry = 10; ry < tailleGrille - 10; ry++)
        {
          // 3 per mille. With tailleGrille 100 the inner area is 80x80, which gives about 19
          // creatures. caseLibre keeps them off trees and rocks.
          if (!occupe[rx][ry] && caseLibre(grille, rx, ry) && alea(1000) < 3)
          {
            Creature cre = Catalog.geneONECreature_NoIPP(naturalType, monde, false, types[alea(types.length)], true, monde.getBaseDanger());
            // A null creature is skipped and no other is drawn instead.
            if (cre != null) placer(grille, cre, rx, ry);
          }
        }
      }

      //6: LES PASSERELLES (escaliers des niveaux z-1 et z+1); les indices du perso de l'editeur ne valent rien
      if (!editeur)
      {
        // Outside the editor only, because it depends on the player's indices.
        MapsGates pmg = new MapsGates("./predefinedMaps/PMG.dat");
        pmg.work(monde);
      }

      //7: LES RIVIERES venues de la carte voisine (les coordonnees ne valent que pour un voyage horizontal)
      if (!vertical)
      {
        for (int i = 0; i < monde.coord_RIVIERES.size(); i++)
        {
          Point ptrv = (Point)monde.coord_RIVIERES.get(i);
          new Riviere(monde, (int)ptrv.getX(), (int)ptrv.getY(), null, 0);
        }
      }

      // Runs last, after the rivers have been laid.
      Nettoyeur.nettoyageEAU(monde);

    }

    /**
     * Outdoor grounds for the inner area. Plain, coast and the default use the canonical grass mix
     * (herbe below 50, herbesombre below 75, ground0 otherwise, on 1..100).
     */
    void solExterieur(Monde monde, int tailleGrille, int naturalType)
    {
      Ground g1 = new Ground("./images/surfaces/herbe.gif", 1, false);
      Ground g2 = new Ground("./images/surfaces/herbesombre.gif", 1, false);
      Ground g3 = new Ground("./images/surfaces/ground0.gif", 1, false);
      int s1 = 50, s2 = 75;
      if (naturalType == 2) { s1 = 30; s2 = 90; g1 = g2; g2 = new Ground("./images/surfaces/herbe.gif", 1, false); }
      if (naturalType == 3) { g1 = new Ground("./images/surfaces/f5.gif", 1, false); g2 = new Ground("./images/surfaces/snow1.gif", 1, false); s1 = 40; s2 = 60; }
      if (naturalType == 4 || naturalType == 6)
      {
        g1 = new Ground("./images/surfaces/sableA1.gif", 1, false);
        g2 = new Ground("./images/surfaces/sableA2.gif", 1, false);
        g3 = new Ground("./images/surfaces/sableA3.gif", 1, false);
      }
      // s1 equals s2 here, so g2 is never used: herbesombre below 60, ground0 from 60.
      if (naturalType == 7) { g1 = g2; s1 = 60; s2 = 60; }
      for (int rx = 10; rx < tailleGrille - 10; rx++)
      {
        for (int ry = 10; ry < tailleGrille - 10; ry++)
        {
          // rndm is in [1,101). With 50 and 75, g1 covers 49%, g2 25% and g3 26%. Type 2 gives
          // herbesombre 29%, herbe 60% and ground0 11%.
          double rndm = Math.random()*100+1;
          if      (rndm < s1) monde.groundsGrid[rx][ry] = g1;
          else if (rndm < s2) monde.groundsGrid[rx][ry] = g2;
          else                monde.groundsGrid[rx][ry] = g3;
        }
      }
    }

    /**
     * Sea on the side given by the coast orientation (keypad digits as in StrategicToolsPanel: 4 =
     * west, 8 = north, 6 = east, 2 = south, corners for 1, 3, 7, 9; 0 or 5 picks a side), with a
     * wavy shore 15 to 30 cells deep and a strip of sand along it.
     */
    void cote(Monde monde, int tailleGrille, int orient)
    {
      // 0, 5 or an out-of-range value picks one of the four straight sides at random.
      if (orient < 1 || orient > 9 || orient == 5)
      {
        int[] cotes = {2, 4, 6, 8};
        orient = cotes[alea(4)];
      }
      int dx = 0, dy = 0;
      // dx and dy point toward the sea; a corner sets both of them.
      if (orient == 1 || orient == 4 || orient == 7) dx = -1;
      if (orient == 3 || orient == 6 || orient == 9) dx = 1;
      if (orient == 7 || orient == 8 || orient == 9) dy = -1;
      if (orient == 1 || orient == 2 || orient == 3) dy = 1;

      // Profondeur de la mer, marche aleatoire le long du rivage
      int[] rive = new int[tailleGrille];
      int p = 22;
      for (int i = 0; i < tailleGrille; i++)
      {
        // Each step moves the shore by -1, 0 or +1, starting at 22 and kept within 15..30.
        p = p + alea(3) - 1;
        if (p < 15) p = 15;
        if (p > 30) p = 30;
        rive[i] = p;
      }
      Ground sable = new Ground("./images/surfaces/sableA1.gif", 1, false);
      for (int rx = 10; rx < tailleGrille - 10; rx++)
      {
        for (int ry = 10; ry < tailleGrille - 10; ry++)
        {
          // Distance from the inner edge on the sea side. Example with tailleGrille 100 and the
          // sea to the east: rx 89 gives 0 and rx 60 gives 29.
          int distX = (dx == 1) ? (tailleGrille - 11 - rx) : (rx - 10);
          int distY = (dy == 1) ? (tailleGrille - 11 - ry) : (ry - 10);
          int dist;
          int ligne;
          // In a corner the depth is the mean of the two distances, and the shore profile follows
          // rx.
          if (dx == 0) { dist = distY; ligne = rx; }
          else if (dy == 0) { dist = distX; ligne = ry; }
          else { dist = (distX + distY)/2; ligne = rx; }
          // The sea covers cells up to depth rive, and the next three cells get sand.
          if (dist < rive[ligne]) eau[rx][ry] = true;
          else if (dist < rive[ligne] + 3) monde.groundsGrid[rx][ry] = sable;
        }
      }
    }

    /**
     * A few huts (Building_Cabane) with a roofed floor, a guard and some farmers.
     */
    void village(Monde monde, ArrayList[][] grille, int naturalType)
    {
      new Village(naturalType, monde);
      // 3 to 6 huts. After 100 tries fewer may have been built.
      int nbr = alea(4) + 3;
      ArrayList huttes = new ArrayList();
      for (int essai = 0; essai < 100 && huttes.size() < nbr; essai++)
      {
        int w = alea(3) + 4;
        int h = alea(3) + 4;
        // Fixed coordinates: x runs 15..74-w, so each hut and its ring stay within 14..75.
        Point pt = new Point(alea(60 - w) + 15, alea(60 - h) + 15);
        if (hutte(monde, grille, pt.x, pt.y, w, h)) huttes.add(pt);
      }
      for (int i = 0; i < huttes.size(); i++)
      {
        Point pt = (Point)huttes.get(i);
        Human_Category fermier = new Human_Category(monde,false,"fermier","Un fermier","A farmer",false,"Creature",true,"./images/creatures/humans/farmer.gif","./images/creatures/corpse.gif","./sons/deathscream.wav");
        // The farmer starts at the hut's outer corner, on the ring that hutte keeps free of other
        // buildings.
        placerPres(grille, fermier, pt.x - 1, pt.y - 1);
      }
      Human_Category garde = new Human_Category(monde,false,"garde","Un garde","A guard",false,"Creature",true,"./images/creatures/humans/humanGuard.gif","./images/creatures/corpse.gif","./sons/deathscream.wav");
      // placerPres gives up after 10 squares, and then the creature is not placed.
      placerPres(grille, garde, 49, 49);
    }

    /**
     * A walled town (20..79) with a gate in each wall, paved streets and a grid of huts, watched
     * by guards.
     */
    void cite(Monde monde, ArrayList[][] grille, int naturalType)
    {
      new City(naturalType, monde);
      int x0 = 20, x1 = 79;
      // If any cell of the town is taken, for example by the sea, a village is built instead.
      if (!zoneLibre(x0, x0, x1 - x0, x1 - x0)) { village(monde, grille, naturalType); return; }
      enclos(monde, grille, x0, x0, x1 - x0, x1 - x0, "./images/surfaces/f6.gif", "standardwall", "Un mur", "A wall", "./images/walls/w9.gif", "./images/walls/w9.gif");
      // m is 49, the middle of each wall.
      int m = (x0 + x1)/2;
      Point[] portes = {new Point(m, x0), new Point(m, x1), new Point(x0, m), new Point(x1, m)};
      for (int i = 0; i < portes.length; i++)
      {
        // The wall on the cell is removed first, so the gate does not stand inside a wall.
        new Foreuse(grille, 101, portes[i].x, portes[i].y, 0, 0);
        grille[portes[i].x][portes[i].y].add(new Gate("Un portail","A gate",true,30,false,false,"grille",true,"./images/doors/portailferme2.gif","./images/doors/portailouvert2.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
      }
      // At first only the walls are occupied, so huts can be built inside the town.
      for (int x = x0; x <= x1; x++)
        for (int y = x0; y <= x1; y++)
          if (x == x0 || x == x1 || y == x0 || y == x1) occupe[x][y] = true;
      // Ilots de 3x3 (19 cases chacun, de x0+1): une hutte par ilot, les rues restent libres
      for (int i = 0; i < 3; i++)
      {
        for (int j = 0; j < 3; j++)
        {
          int w = alea(4) + 6;
          int h = alea(4) + 6;
          // Block i starts at 23+19i. With w from 6 to 9 the hut and its ring end by 37+19i,
          // before the next block's ring at 41+19i. A refused hut leaves its block empty.
          hutte(monde, grille, x0 + 3 + i*19 + alea(14 - w), x0 + 3 + j*19 + alea(14 - h), w, h);
        }
      }
      // Des gardes juste a l'interieur de chaque porte
      Point[] postes = {new Point(m, x0 + 2), new Point(m, x1 - 2), new Point(x0 + 2, m), new Point(x1 - 2, m)};
      for (int i = 0; i < postes.length; i++)
      {
        Human_Category garde = new Human_Category(monde,false,"garde","Un garde","A guard",false,"Creature",true,"./images/creatures/humans/humanGuard.gif","./images/creatures/corpse.gif","./sons/deathscream.wav");
        placerPres(grille, garde, postes[i].x, postes[i].y);
      }
      // Now the whole town is occupied, so vegetation and natural creatures stay outside it.
      for (int x = x0; x <= x1; x++)
        for (int y = x0; y <= x1; y++)
          occupe[x][y] = true;
    }

    /**
     * Broken walls of old buildings, with some treasure and undead among them.
     */
    void ruine(Monde monde, ArrayList[][] grille, int naturalType)
    {
      new Ruin(naturalType, monde);
      int nbr = alea(3) + 2;
      int faits = 0;
      for (int essai = 0; essai < 100 && faits < nbr; essai++)
      {
        // Sizes 6..13. A taken area is skipped, and the failed try does not count in faits.
        int w = alea(8) + 6;
        int h = alea(8) + 6;
        int x = alea(60 - w) + 15;
        int y = alea(60 - h) + 15;
        if (!zoneLibre(x, y, w, h)) continue;
        enclos(monde, grille, x, y, w, h, "./images/surfaces/f5.gif", "standardwall", "Un mur", "A wall", "./images/walls/w9.gif", "./images/walls/w9.gif");
        // Les murs s'effondrent: environ 40% disparaissent
        for (int rx = x; rx <= x + w; rx++)
          for (int ry = y; ry <= y + h; ry++)
          {
            // About 40% of the wall cells are drilled away. The whole ruin, walls included, is
            // marked occupied.
            if ((rx == x || rx == x + w || ry == y || ry == y + h) && alea(100) < 40) new Foreuse(grille, 101, rx, ry, 0, 0);
            occupe[rx][ry] = true;
          }
        Catalog.geneContenant(monde, grille, 50, 2, x, y, w - 1, h - 1);
        Catalog.geneArme(monde, grille, 50, 2, x, y, w - 1, h - 1);
        Catalog.geneArmure(monde, grille, 70, 2, x, y, w - 1, h - 1);
        int nbrMorts = alea(3) + 1;
        for (int k = 0; k < nbrMorts; k++)
        {
          Creature mortVivant = Catalog.geneONECreature_NoIPP(naturalType, monde, false, 159, true, monde.getBaseDanger());
          // x+1+alea(w-1) gives x+1..x+w-1, so the undead start inside the walls.
          if (mortVivant != null) placerPres(grille, mortVivant, x + 1 + alea(w - 1), y + 1 + alea(h - 1));
        }
        faits++;
      }
    }

    /**
     * Fenced fields of crops with pumpkins, a farmer and his guarded sheep, as on the farm of the
     * first map.
     */
    void champs(Monde monde, ArrayList[][] grille, int naturalType)
    {
      new Fields(naturalType, monde);
      int nbr = alea(3) + 2;
      int faits = 0;
      for (int essai = 0; essai < 100 && faits < nbr; essai++)
      {
        int w = alea(8) + 7;
        int h = alea(6) + 6;
        int x = alea(60 - w) + 15;
        int y = alea(60 - h) + 15;
        if (!zoneLibre(x, y, w, h)) continue;
        enclos(monde, grille, x, y, w, h, "./images/surfaces/champA1.gif", "fence", "Une barrière", "A fence", "./images/walls/fence/fence1.gif", "./images/walls/fence/fence6.gif");
        // The gate goes on the south side, never on a corner: px runs x+1..x+w-1.
        int px = x + 1 + alea(w - 1);
        new Foreuse(grille, 101, px, y + h, 0, 0);
        grille[px][y + h].add(new Gate("Un portail","A gate",true,30,false,false,"grille",true,"./images/doors/portailferme2.gif","./images/doors/portailouvert2.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
        for (int rx = x; rx <= x + w; rx++)
          for (int ry = y; ry <= y + h; ry++)
          {
            occupe[rx][ry] = true;
            // Pumpkins grow only inside the fence, on about 5% of the cells.
            if (rx > x && rx < x + w && ry > y && ry < y + h && alea(100) < 5)
              grille[rx][ry].add(new Nourriture(false,"potiron","potiron","pumpkin","Comestible",true,"./images/comestible/potiron.gif"));
          }
        // Only the first field gets the farmer and his sheep.
        if (faits == 0)
        {
          Human_Category fermier = new Human_Category(monde,false,"fermier","Un fermier","A farmer",false,"Creature",true,"./images/creatures/humans/farmer.gif","./images/creatures/corpse.gif","./sons/deathscream.wav");
          placer(grille, fermier, x + 1, y + 1);
          for (int k = 0; k < 3; k++)
          {
            AnimalCategory mouton = new AnimalCategory(monde,false,"sheep","Un mouton","A sheep",false,"Creature",true,"./images/creatures/animal/sheep.gif","./images/creatures/corpse.gif","./sons/sheep.wav");
            placerPres(grille, mouton, x + 2 + k, y + 2);
            // Owned and guarded, so CasusBelli turns the farmer against whoever takes or harms a
            // sheep.
            fermier.getPossessionsAR().add(mouton);
            fermier.getEntitesAGarderAR().add(mouton);
          }
        }
        faits++;
      }
    }

    /**
     * A cave entrance in the mountains: a ring of boulders around a down stair.
     */
    void caverne(Monde monde, ArrayList[][] grille, int naturalType)
    {
      new SurfaceCave(naturalType, monde);
      for (int essai = 0; essai < 100; essai++)
      {
        // x and y run 15..70, so the 3x3 ring stays within 14..71.
        int x = alea(56) + 15;
        int y = alea(56) + 15;
        if (!zoneLibre(x - 1, y - 1, 2, 2)) continue;
        for (int rx = x - 1; rx <= x + 1; rx++)
          for (int ry = y - 1; ry <= y + 1; ry++)
          {
            occupe[rx][ry] = true;
            // Five boulders: the top row and the two sides. The row y+1 stays open as the way in.
            if ((rx != x || ry != y) && ry != y + 1) grille[rx][ry].add(rocher());
          }
        grille[x][y].add(new Escalier(false,"standardstairDOWN","L entree d une caverne","A cave entrance","Escalier",true,"./images/escaliers/escalierdown.gif"));
        // Only one cave. If all 100 tries fail, no cave is built.
        return;
      }
    }

    /**
     * Clears trees and walls from the rectangle (x,y)-(x+w,y+h), lays the ground sol inside it and
     * closes it with walls of the given modele (tileH on the horizontal sides, tileV on the vertical).
     */
    void enclos(Monde monde, ArrayList[][] grille, int x, int y, int w, int h, String sol, String modele, String nom, String nomE, String tileH, String tileV)
    {
      // The whole rectangle, border included, is cleared before the walls go up.
      new Foreuse(grille, 100, x, y, w, h);
      new Foreuse(grille, 101, x, y, w, h);
      // Extents w-2 and h-2 cover the inside only, x+1..x+w-1 and y+1..y+h-1.
      new ExtendedSol(monde.groundsGrid, x + 1, y + 1, w - 2, h - 2, sol, 1, false);
      // The horizontal walls take w+1 cells each, corners included.
      new ExtendedWall(grille,modele,nom,nomE,x,y,w,"h",tileH);
      new ExtendedWall(grille,modele,nom,nomE,x,y + h,w,"h",tileH);
      // The vertical walls run y+1..y+h-1, so the corners are not built twice.
      new ExtendedWall(grille,modele,nom,nomE,x,y + 1,h - 2,"v",tileV);
      new ExtendedWall(grille,modele,nom,nomE,x + w,y + 1,h - 2,"v",tileV);
    }

    /**
     * Builds one Building_Cabane of (w+1)x(h+1) cells at (x,y) with a roofed floor, if the area is
     * free; returns whether it was built.
     */
    boolean hutte(Monde monde, ArrayList[][] grille, int x, int y, int w, int h)
    {
      // A ring of one cell around the hut must be free as well.
      if (!zoneLibre(x - 1, y - 1, w + 2, h + 2)) return false;
      new ExtendedSol(monde.groundsGrid, x + 1, y + 1, w - 2, h - 2, "./images/surfaces/floor33.gif", 2, true);
      new Building_Cabane(monde, (short)x, (short)y, (short)w, (short)h);
      // The ring is marked occupied, so any two huts keep at least one free cell between them.
      for (int rx = x - 1; rx <= x + w + 1; rx++)
        for (int ry = y - 1; ry <= y + h + 1; ry++)
          occupe[rx][ry] = true;
      return true;
    }

    /**
     * True if every cell of the rectangle (extents included) is inside 11..88 and not taken.
     */
    boolean zoneLibre(int x, int y, int w, int h)
    {
      // Extents are inclusive: w and h of 2 check 3x3 cells.
      for (int rx = x; rx <= x + w; rx++)
        for (int ry = y; ry <= y + h; ry++)
          if (!Catalog.notOutOfBounds(rx, ry) || occupe[rx][ry]) return false;
      return true;
    }

    /**
     * True if nothing on the cell blocks a creature: no obstacle, water, gate, stair or creature.
     */
    boolean caseLibre(ArrayList[][] grille, int x, int y)
    {
      for (int i = 0; i < grille[x][y].size(); i++)
      {
        Entite e = (Entite)grille[x][y].get(i);
        if (e.isObstacleId() || e.isCreatureId() || e.isClassId(110) || e.isClassId(140) || e.isClassId(30)) return false;
      }
      return true;
    }

    void placer(ArrayList[][] grille, Entite cre, int x, int y)
    {
      cre.setCooX(x);
      cre.setCooY(y);
      grille[x][y].add(cre);
    }

    /**
     * Places the creature on the first free cell found in growing squares around (x,y).
     */
    void placerPres(ArrayList[][] grille, Entite cre, int x, int y)
    {
      // d 0 is the cell itself. Each larger square is scanned whole, column by column from its
      // top-left cell.
      for (int d = 0; d < 10; d++)
        for (int rx = x - d; rx <= x + d; rx++)
          for (int ry = y - d; ry <= y + d; ry++)
            if (Catalog.notOutOfBounds(rx, ry) && caseLibre(grille, rx, ry)) { placer(grille, cre, rx, ry); return; }
    }

    Arbre arbre(int premier, int nombre)
    {
      return new Arbre(false,"mediumtree","Un arbre","A tree","Obstacle",true,"./images/vegetation/t"+(alea(nombre)+premier)+".gif","./images/vegetation/tallTreeCasse.gif");
    }

    Wall rocher()
    {
      return new Wall(false,"boulder","Un rocher","A boulder","Obstacle",true,"./images/special/boulder.gif","./images/walls/rocks.gif");
    }

    /**
     * 0..n-1
     */
    static int alea(int n)
    {
      // Math.random is in [0,1), so the result is 0..n-1; n = 0 gives 0.
      return (int)Math.abs(Math.random()*n);
    }

}
