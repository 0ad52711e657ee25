package valroNo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class CouloirDonjAleaBasic {
    //ATTRIBUTS
    private Entite objet = new Entite();
    GenAleaDonjon generateur;
    ArrayList piegesCatalogue = new ArrayList();

    //CONSTRUCTEUR
    public CouloirDonjAleaBasic(GenAleaDonjon generateur, Monde monde, String tileWall, int indexTileMur, String tileSol, Point cooDepart, int orient, int range) {
        // The trap catalogue is built fresh for each corridor, so every recursive side corridor
        // builds its own.
        piegesCatalogue = Catalog.creationPiegesCatalogue(monde);
        // A single Wall instance is shared by every wall cell this corridor places.
        Wall wl = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif");
        this.generateur = generateur;

        //Recup des coo du point de depart
        int cooX = (int)cooDepart.getX();
        int cooY = (int)cooDepart.getY();

        //creation et utilisation des curseurs
        int cX = 0;
        int cY = 0;
        Point boutPt = new Point(0,0);

        //Indicateur des positions X Y pour les murs lateraux
        ArrayList mursA = new ArrayList();
        ArrayList mursB = new ArrayList();

        int j = 0;

        //pretraitement G
        Ground grd = new Ground(tileSol, 2, true);

        //explication
        //cooX et cooY sont des valeurs en dur celles du point de depart du couloir, parfois legerement basculees
        //cX et cY s'incrémentent lentement par rapport à ces valeurs, et la borne basse de y est égalee sur les valeurs de base



        ///////////////////////////
        ////////// AXE Y
        ///////////////////////////

        //parcours droit
        if (orient==1) {
            // Digging starts one cell past cooDepart, so the start cell, which is usually a door
            // or a parent wall, is never touched. After range steps the corridor covers cooY-1
            // down to cooY-range. The end cell cooY-range is handled later by the gate step.
            cY=cooY-1;//on decale par rapport à la valeur en dur cooY
            for (int y=0; y<range; y++) {//0 et ++ car cooY est le point de depart reel du couloir
                if (notOutOfBounds(cooX, cY)==true) {//test bounds
                    //il faut creuser un passage dans le mur
                    destructeurMurs(cooX, cY, monde.grille);
                    // All cells share the same Ground instance.
                    monde.groundsGrid[cooX][cY] = grd;
                    // Draws a value in 1..100. Only 91..100 passes, so each floor cell gets a trap
                    // about 10% of the time. The trap model is picked uniformly from the
                    // catalogue, which must not be empty.
                    int rPassif = (int)(Math.abs(Math.random()*100)+1);
                    //rajout piege casualiste
                    if (rPassif > 90) {//90% de chance de rien aleatoirement
                        objet = (Entite)piegesCatalogue.get((int)Math.abs(Math.random()*piegesCatalogue.size()));
                        //creation
                        Piege thisTrap = new Piege(monde,true, 0, 0, true, 0, false, objet.getModele(),objet.getNom(), objet.getNomE(),"Piege", false, objet.getTileStr(), objet.getSonActivation());
                        monde.grille[cooX][cY].add(thisTrap);
                    }
                }
                cY--;
            }
        }
        //on rajoute la serie de murs pour limiter les couloirs trop grands
        if (orient==1) {
            cY=cooY-1;
            for (int y=0; y<range; y++) {
                //coté gauche
                if (notOutOfBounds(cooX-1, cY)==true) {
                    //pass wall
                    destructeurMurs(cooX-1, cY, monde.grille);
                    monde.groundsGrid[cooX-1][cY] = grd;
                    // The side cells are cleared of obstacles, given floor and then walled. Their
                    // points are stored so lateralMaker can later open branches in them.
                    monde.grille[cooX-1][cY].add(wl);
                    //array construction
                    Point piM = new Point(cooX-1, cY);
                    mursA.add(piM);
                }
                cY--;
            }
        }
        if (orient==1) {
            cY=cooY-1;
            for (int y=0; y<range; y++) {
                //coté droite
                if (notOutOfBounds(cooX+1, cY)==true) {
                    //pass wall
                    destructeurMurs(cooX+1, cY, monde.grille);
                    monde.groundsGrid[cooX+1][cY] = grd;
                    monde.grille[cooX+1][cY].add(wl);
                    //array construction
                    Point piM = new Point(cooX+1, cY);
                    mursB.add(piM);
                }
                cY--;
            }
        }
        ///////////////////////////
        //////////// AXE X
        ///////////////////////////

        //parcours droit
        if (orient==2) {
            cX=cooX+1;//on incremente par rapport à la valeur en dur cooX
            for (int x=0; x<range; x++) {//0 et ++ car cooX est le point de depart reel du couloir
                if (notOutOfBounds(cX, cooY)==true) {//test bounds
                    //il faut creuser un passage dans le mur
                    destructeurMurs(cX, cooY, monde.grille);
                    monde.groundsGrid[cX][cooY] = grd;
                    int rPassif = (int)(Math.abs(Math.random()*100)+1);
                    //rajout piege casualiste
                    if (rPassif > 90) {//90% de chance de rien aleatoirement
                        objet = (Entite)piegesCatalogue.get((int)Math.abs(Math.random()*piegesCatalogue.size()));
                        //creation
                        Piege thisTrap = new Piege(monde,true, 0, 0, true, 0, false, objet.getModele(),objet.getNom(), objet.getNomE(),"Piege", false, objet.getTileStr(), objet.getSonActivation());
                        monde.grille[cX][cooY].add(thisTrap);
                    }
                }
                cX++;
            }
        }
        //on rajoute la serie de murs pour limiter les couloirs trop grands
        if (orient==2){
            cX=cooX+1;
            for (int x=0; x<range; x++) {
                //coté haut
                if (notOutOfBounds(cX, cooY-1)==true) {
                    //pass wall
                    destructeurMurs(cX, cooY-1, monde.grille);
                    monde.groundsGrid[cX][cooY-1] = grd;
                    monde.grille[cX][cooY-1].add(wl);
                    //array construction
                    Point piM = new Point(cX, cooY-1);
                    mursA.add(piM);
                }
                cX++;
            }
        }
        if (orient==2){
            cX=cooX+1;
            for (int x=0; x<range; x++) {
                //coté bas
                if (notOutOfBounds(cX, cooY+1)==true) {
                    //pass wall
                    destructeurMurs(cX, cooY+1, monde.grille);
                    monde.groundsGrid[cX][cooY+1] = grd;
                    monde.grille[cX][cooY+1].add(wl);
                    //array construction
                    Point piM = new Point(cX, cooY+1);
                    mursB.add(piM);
                }
                cX++;
            }
        }
        ///////////////////////////
        ////////// AXE -Y
        ///////////////////////////

        //parcours droit
        if (orient==3) {
            cY=cooY+1;//on incremente par rapport à la valeur en dur cooY
            for (int y=0; y<range; y++) {//0 et ++ car cooY est le point de depart reel du couloir
                if (notOutOfBounds(cooX, cY)==true) {//test bounds
                    //il faut creuser un passage dans le mur
                    destructeurMurs(cooX, cY, monde.grille);
                    monde.groundsGrid[cooX][cY] = grd;
                    int rPassif = (int)(Math.abs(Math.random()*100)+1);
                    //rajout piege casualiste
                    if (rPassif > 90) {//90% de chance de rien aleatoirement
                        objet = (Entite)piegesCatalogue.get((int)Math.abs(Math.random()*piegesCatalogue.size()));
                        //creation
                        Piege thisTrap = new Piege(monde,true, 0, 0, true, 0, false, objet.getModele(),objet.getNom(), objet.getNomE(),"Piege", false, objet.getTileStr(), objet.getSonActivation());
                        monde.grille[cooX][cY].add(thisTrap);
                    }
                }
                cY++;
            }
        }
        //on rajoute la serie de murs pour limiter les couloirs trop grands
        if (orient==3) {
            cY=cooY+1;
            for (int y=0; y<range; y++) {
                //coté gauche
                if (notOutOfBounds(cooX-1, cY)==true) {
                    //pass wall
                    destructeurMurs(cooX-1, cY, monde.grille);
                    monde.groundsGrid[cooX-1][cY] = grd;
                    monde.grille[cooX-1][cY].add(wl);
                    //array construction
                    Point piM = new Point(cooX-1, cY);
                    mursA.add(piM);
                }
                cY++;
            }
        }
        if (orient==3) {
            cY=cooY+1;
            for (int y=0; y<range; y++) {
                //coté droit
                if (notOutOfBounds(cooX+1, cY)==true) {
                    //pass wall
                    destructeurMurs(cooX+1, cY, monde.grille);
                    monde.groundsGrid[cooX+1][cY] = grd;
                    monde.grille[cooX+1][cY].add(wl);
                    //array construction
                    Point piM = new Point(cooX+1, cY);
                    mursB.add(piM);
                }
                cY++;
            }
        }

        ///////////////////////////
        //////////// AXE -X
        ///////////////////////////

        //parcours droit
        if (orient==4) {
            cX=cooX-1;//on decale par rapport à la valeur en dur cooX
            for (int x=0; x<range; x++) {//0 et ++ car cooX est le point de depart reel du couloir
                if (notOutOfBounds(cX, cooY)==true) {//test bounds
                    //il faut creuser un passage dans le mur
                    destructeurMurs(cX, cooY, monde.grille);
                    monde.groundsGrid[cX][cooY] = grd;
                    int rPassif = (int)(Math.abs(Math.random()*100)+1);
                    //rajout piege casualiste
                    if (rPassif > 90) {//90% de chance de rien aleatoirement
                        objet = (Entite)piegesCatalogue.get((int)Math.abs(Math.random()*piegesCatalogue.size()));
                        //creation
                        Piege thisTrap = new Piege(monde,true, 0, 0, true, 0, false, objet.getModele(),objet.getNom(), objet.getNomE(),"Piege", false, objet.getTileStr(), objet.getSonActivation());
                        monde.grille[cX][cooY].add(thisTrap);
                    }
                }
                cX--;
            }
        }
        //on rajoute la serie de murs pour limiter les couloirs trop grands
        if (orient==4) {
            cX=cooX-1;
            for (int x=0; x<range; x++) {
                //coté haut
                if (notOutOfBounds(cX, cooY-1)==true) {
                    //pass wall
                    destructeurMurs(cX, cooY-1, monde.grille);
                    monde.groundsGrid[cX][cooY-1] = grd;
                    monde.grille[cX][cooY-1].add(wl);
                    //array construction
                    Point piM = new Point(cX, cooY-1);
                    mursA.add(piM);
                }
                cX--;
            }
        }
        if (orient==4) {
            cX=cooX-1;
            for (int x=0; x<range; x++) {
                //coté bas
                if (notOutOfBounds(cX,cooY+1)==true) {
                    // Unlike the other side-wall loops, this cell is not cleared with
                    // destructeurMurs before the wall is added.
                    monde.groundsGrid[cX][cooY+1] = grd;
                    //pass wall
                    monde.grille[cX][cooY+1].add(wl);
                    //array construction
                    Point piM = new Point(cX, cooY+1);
                    mursB.add(piM);
                }
                cX--;
            }
        }

        /////////////////////////////////////////////
        ////////////////// PORTES ACTIVATION
        /////////////////////////////////////////////

        if (orient==1) {
            //calcul hasardeux activation Y
            int activeD = (int)Math.abs(Math.random()*100);
            // About 70% of corridors end in a gate that will lead to a room. The others are closed
            // off by a wall on the end cell.
            if (activeD > 30) { /// 70% de chance de finir dans une salle par ici dunjeun!
                //arret et porte

                //test bounds
                if (notOutOfBounds(cooX, cooY-range)) {

                    boolean locked = false;
                    // A value in 1..100 above 65 makes the gate locked, about 35% of the time.
                    // Above 25 makes it visible, about 75% of the time.
                    if ((int)(Math.abs(Math.random()*100)+1) > 65) {//35% de chance
                        locked = true;
                    }

                    boolean visible = false;
                    if ((int)(Math.abs(Math.random()*100)+1) > 25) {
                        visible = true;
                    }

                    // The door image paths are built from indexTileMur, so each wall index needs
                    // matching "typeNclosed.gif" and "typeNopen.gif" images.
                    monde.grille[cooX][cooY-range].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false, "standarddoor", visible, "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif", "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"open.gif", tileWall, "./sons/door_open.wav", "./sons/door_close.wav"));

                    //pour membre ROOM
                    boutPt = new Point(cooX, cooY-range);
                }
            } else {
                //test bounds
                if (notOutOfBounds(cooX, cooY-range)) {
                    monde.groundsGrid[cooX][cooY-range] = grd;
                    monde.grille[cooX][cooY-range].add(wl);
                }
            }
        }

        if (orient==2) {
            //calcul hasardeux activation X
            int activeD = (int)Math.abs(Math.random()*100);
            if (activeD > 30) { /// 70% de chance de finir dans une salle par ici dunjeun!
                //arret et porte

                //test bounds
                if (notOutOfBounds(cooX+range, cooY)) {
                    boolean locked = false;
                    if ((int)(Math.abs(Math.random()*100)+1) > 65) {//35% de chance
                        locked = true;
                    }

                    boolean visible = false;
                    if ((int)(Math.abs(Math.random()*100)+1) > 25) {
                        visible = true;
                    }

                    monde.grille[cooX+range][cooY].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false, "standarddoor", visible, "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif", "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif", tileWall,"./sons/door_open.wav", "./sons/door_close.wav"));

                    //pour membre ROOM
                    boutPt = new Point(cooX+range, cooY);
                }
            } else {
                //test bounds
                if (notOutOfBounds(cooX+range, cooY)) {
                    monde.groundsGrid[cooX+range][cooY] = grd;
                    monde.grille[cooX+range][cooY].add(wl);
                }
            }
        }

        if (orient==3) {
            //calcul hasardeux activation -Y
            int activeD = (int)Math.abs(Math.random()*100);
            if (activeD > 30) { /// 70% de chance de finir dans une salle par ici dunjeun!
                //arret et porte

                //test bounds
                if (notOutOfBounds(cooX, cooY+range)) {


                    boolean locked = false;
                    if ((int)(Math.abs(Math.random()*100)+1) > 65) {//35% de chance
                        locked = true;
                    }

                    boolean visible = false;
                    if ((int)(Math.abs(Math.random()*100)+1) > 25) {
                        visible = true;
                    }

                    monde.grille[cooX][cooY+range].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false, "standarddoor", visible, "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif", "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif", tileWall, "./sons/door_open.wav", "./sons/door_close.wav"));

                    //pour membre ROOM
                    boutPt = new Point(cooX, cooY+range);
                }
            } else {
                //test bounds
                if (notOutOfBounds(cooX, cooY+range)) {
                    monde.groundsGrid[cooX][cooY+range] = grd;
                    monde.grille[cooX][cooY+range].add(wl);
                }
            }
        }
        if (orient==4) {
            //calcul hasardeux activation -X
            int activeD = (int)Math.abs(Math.random()*100);
            if (activeD > 30) { /// 70% de chance de finir dasn une salle par ici dunjeun!
                //arret et porte

                //test bounds
                if (notOutOfBounds(cooX-range, cooY)) {
                    boolean locked = false;
                    if ((int)(Math.abs(Math.random()*100)+1) > 65) {//35% de chance
                        locked = true;
                    }

                    boolean visible = false;
                    if ((int)(Math.abs(Math.random()*100)+1) > 25) {
                        visible = true;
                    }

                    monde.grille[cooX-range][cooY].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false, "standarddoor", visible, "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif", "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif", tileWall, "./sons/door_open.wav", "./sons/door_close.wav"));

                    //pour membre ROOM
                    boutPt = new Point(cooX-range, cooY);
                }
            } else {
                //test bounds
                if (notOutOfBounds(cooX-range, cooY)) {
                    monde.groundsGrid[cooX-range][cooY] = grd;
                    monde.grille[cooX-range][cooY].add(wl);
                }
            }
        }

////////////////////////////////////////////////////////////////////////////////
////////////////// LISTING DES COORDONNEES OCCUPEES
////////////////////////////////////////////////////////////////////////////////

        //AXE Y
        if (orient==1) {
            // Records a 3-wide strip covering the corridor, both side walls and the end cell. For
            // orient 1 from (40,30) with range 5, that is x 39..41 and y 25..30, which is 18
            // points, including points that fell out of bounds.
            for (int x=(int)cooDepart.getX()-1; x<=(int)cooDepart.getX()+1; x++) {
                for (int y=(int)cooDepart.getY()-range; y<=(int)cooDepart.getY(); y++) {
                    Point pt = new Point(x, y);
                    generateur.pointsOccupes.add(pt);
                }
            }
        }

        //AXE X
        if (orient==2) {
            for (int x=(int)cooDepart.getX(); x<=(int)cooDepart.getX()+range; x++) {
                for (int y=(int)cooDepart.getY()-1; y<=(int)cooDepart.getY()+1; y++) {
                    Point pt = new Point(x, y);
                    generateur.pointsOccupes.add(pt);
                }
            }
        }

        //AXE -Y
        if (orient==3) {
            for (int x=(int)cooDepart.getX()-1; x<=(int)cooDepart.getX()+1; x++) {
                for (int y=(int)cooDepart.getY(); y<=(int)cooDepart.getY()+range; y++) {
                    Point pt = new Point(x, y);
                    generateur.pointsOccupes.add(pt);
                }
            }
        }

        //AXE -X
        if (orient==4) {
            for (int x=(int)cooDepart.getX()-range; x<=(int)cooDepart.getX(); x++) {
                for (int y=(int)cooDepart.getY()-1; y<=(int)cooDepart.getY()+1; y++) {
                    Point pt = new Point(x, y);
                    generateur.pointsOccupes.add(pt);
                }
            }
        }

////////////////////////////////////////////////////////////////////////////////
////////////////// CONSTRUCTIONS LATERALES
////////////////////////////////////////////////////////////////////////////////


        int orientLat = 0;
        //traitement lateral 1/2
        if (orient==1) {
            // Side branches leave perpendicular to the corridor. For orient 1 and 3, mursA lies at
            // x-1 and branches use code 4; for orient 2 and 4, mursA lies at y-1 and branches use
            // code 1.
            orientLat = 4;
        }
        if (orient==2) {
            orientLat = 1;
        }
        if (orient==3) {
            orientLat = 4;
        }
        if (orient==4) {
            orientLat = 1;
        }
        lateralMaker(monde, orientLat, mursA, indexTileMur, tileWall, tileSol);
        //traitement lateral 2/2
        if (orient==1) {
            // The opposite wall, mursB, branches the other way, using code 2 for vertical
            // corridors and code 3 for horizontal ones.
            orientLat = 2;
        }
        if (orient==2) {
            orientLat = 3;
        }
        if (orient==3) {
            orientLat = 2;
        }
        if (orient==4) {
            orientLat = 3;
        }
        lateralMaker(monde, orientLat, mursB, indexTileMur, tileWall, tileSol);

////////////////////////////////////////////////////////////////////////////////
////////////////// MEMBRE CONSTRUCTEUR DE ROOM
////////////////////////////////////////////////////////////////////////////////

        if (boutPt.getX() != 0 && boutPt.getY() != 0) {

            int insertX = (int)boutPt.getX();
            int insertY = (int)boutPt.getY();

            int rangeX = (int)(Math.random()*8)+3;
            int rangeY = (int)(Math.random()*8)+3;

            roomMaker(monde, orient, insertX, insertY, rangeX, rangeY, tileWall);

        }

    }//end constructeur


////////////////////////////////////////////////////////////////////////////////
////////////////// LATERALMAKER
//////// CONSTRUCTEUR LATERAL
////////////////////////////////////////////////////////////////////////////////


    public void lateralMaker(Monde monde, int orientLat, ArrayList murAR, int indexTileMur, String tileWall, String tileSol) {
        //s'occuppe tout seul des coo
        for (int i=1; i<murAR.size()-2; i++) {
            Point ptMur = (Point)murAR.get(i);
            // Side corridor length falls in 4..13.
            int range = (int)(Math.random()*10)+4;
            if (((Math.random()*100)>50) && i%3 ==0) {
                // The space is checked before any wall is dug, so a rejected branch leaves the
                // corridor wall in place.
                if (placementCouloirLateral(monde, orientLat, (int)ptMur.getX(), (int)ptMur.getY(), range)) {
                    //pass wall
                    destructeurMurs((int)ptMur.getX(), (int)ptMur.getY(), monde.grille);
                    //probabi porte
                    if (((Math.random()*100)>90)) {
                        //porte
                        boolean locked = false;
                        if ((int)(Math.abs(Math.random()*100)+1) > 65) {//35% de chance
                            locked = true;
                        }

                        boolean visible = false;
                        if ((int)(Math.abs(Math.random()*100)+1) > 25) {
                            visible = true;
                        }

                        monde.grille[(int)ptMur.getX()][(int)ptMur.getY()].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false, "standarddoor", visible, "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif", "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif", tileWall, "./sons/door_open.wav", "./sons/door_close.wav"));
                    }
                        // Runs even when no gate is placed. The side corridor is a new instance of
                        // this class, so it lays its own walls and may recurse again through its
                        // own walls and room. Depth is bounded only by the random 50% and i%3
                        // checks and by estOccupe rejecting space already listed in pointsOccupes.
                        new CouloirDonjAleaBasic(generateur, monde, tileWall, indexTileMur, tileSol, ptMur, orientLat, range);




                    }
                }
            }
        }

////////////////////////////////////////////////////////////////////////////////
//////// CONSTRUCTEUR LATERAL
////// FIN
////////////////////////////////////////////////////////////////////////////////


////////////////////////////////////////////////////////////////////////////////
//////// CONSTRUCTEUR LATERAL
////// PLACEMENT
////////////////////////////////////////////////////////////////////////////////

        public boolean placementCouloirLateral (Monde monde, int orientLat, int oX, int oY, int range) {
            boolean peutPlacer = true;

            // Checks a band 3 cells wide and range long in direction orientLat, starting from the
            // wall cell. The result is true when that band is free.
            peutPlacer = !generateur.estOccupe(oX, oY, orientLat, range, 3, monde.grille);

            return peutPlacer;
        }

////////////////////////////////////////////////////////////////////////////////
//////// CONSTRUCTEUR LATERAL
////// FIN PLACEMENT
////////////////////////////////////////////////////////////////////////////////


////////////////////////////////////////////////////////////////////////////////
////////////////// MEMBRE CONSTRUCTEUR DE ROOM
////////////////////////////////////////////////////////////////////////////////

        public void roomMaker(Monde monde, int orient, int insertX, int insertY, int rangeX, int rangeY, String tileWall) {//////////////////////////////
            //sois orient est convertie, sois il faudra double les swhitch. entre la room et le couloir => oey.


            int distanceAuBordYNord = (insertY-11); // 11 juste parceque bords en plus
            int distanceAuBordYSud = (monde.getTG()-11-insertY);
            int distanceAuBordXEst = (monde.getTG()-11-insertX);
            int distanceAuBordXOuest = (insertX-11);

            boolean roomPossible = true;

            //AXE Y

            //NORD
            if (orient==1) {
                //converssion pour porte
                int X= (insertX-rangeX);
                int Y = (insertY-rangeY-1);

                // North rooms are checked against the north and east margins, West rooms against
                // the west margin, and the others against east and south. A room is tried only if
                // both sizes fit strictly inside the chosen margins.
                if ((rangeX<(distanceAuBordXEst))&&(rangeY<(distanceAuBordYNord))) {
                    // The occupancy test runs before building so a room never overlaps the
                    // corridor or earlier rooms.
                    if (generateur.estOccupe(insertX, insertY, 1, rangeX, rangeY, monde.grille)==false) { // interdire premier mur nord/sud sinon grave erreur
                        // The room gets a different orient code than the corridor (1->3, 2->4,
                        // 3->1, 4->2). X and Y give the room's top-left corner relative to the
                        // door. For example, going north from a door at (40,30) with 5x4 gives a
                        // corner at (35,25).
                        RoomDonjAleaBasic rm = new RoomDonjAleaBasic(generateur, 3, insertX, insertY, monde, "standardwall", X, Y, rangeX, rangeY);
                    } else {
                        roomPossible = false;
                    }
                } else {
                    roomPossible = false;
                }
            }

            //SUD
            if (orient==2) {
                //converssion pour porte
                int X= insertX;
                int Y = (insertY-1);
                if ((rangeX<(distanceAuBordXEst))&&(rangeY<(distanceAuBordYSud))) {
                    if (generateur.estOccupe(insertX, insertY, 2, rangeX, rangeY, monde.grille)==false) {
                        RoomDonjAleaBasic rm = new RoomDonjAleaBasic(generateur, 4, insertX, insertY, monde, "standardwall", X, Y, rangeX, rangeY);
                    } else {
                        roomPossible = false;
                    }
                } else {
                    roomPossible = false;
                }
            }

            //AXE X

            //EST
            if (orient==3) {
                //converssion pour porte
                int X = 	insertX-1;
                int Y =  	insertY;

                if ((rangeX<(distanceAuBordXEst))&&(rangeY<(distanceAuBordYSud))) {
                    if (generateur.estOccupe(insertX, insertY, 3, rangeX, rangeY, monde.grille)==false) {
                        RoomDonjAleaBasic rm = new RoomDonjAleaBasic(generateur, 1, insertX, insertY, monde, "standardwall", X, Y, rangeX, rangeY);
                    } else {
                        roomPossible = false;
                    }
                } else {
                    roomPossible = false;
                }
            }

            //OUEST
            if (orient==4) {
                //converssion pour porte
                int X =		insertX-rangeX-1;
                int Y = 	insertY-rangeY; // pour les autres NE FONCTIONNE PAS

                if ((rangeX<(distanceAuBordXOuest))&&(rangeY<(distanceAuBordYSud))) {
                    if (generateur.estOccupe(insertX, insertY, 4, rangeX, rangeY, monde.grille)==false) {
                        RoomDonjAleaBasic rm = new RoomDonjAleaBasic(generateur, 2, insertX, insertY, monde, "standardwall", X, Y, rangeX, rangeY);
                    } else {
                        roomPossible = false;
                    }
                } else {
                    roomPossible = false;
                }
            }

////////////////////////////////////////////////////////////////////////////////
//////// CONSTRUCTEUR DE ROOM
////// PARAMETRES REDUITS SI PBS
////////////////////////////////////////////////////////////////////////////////


            if (roomPossible==false) {
                rangeX--;
                rangeY--;
                if ((rangeX>2)&&(rangeY>2)) {
                    // Each failed attempt shrinks both sizes by one and tries again. Starting from
                    // at most 10 and stopping once either size reaches 2, there are at most 8
                    // calls. For example, 5x4 fails, then 4x3 is tried, and at 3x2 the loop stops
                    // and clears the door.
                    roomMaker(monde, orient, insertX, insertY, rangeX, rangeY, tileWall);
                } else {
                    // When no room fits, the gate at the corridor end is removed and replaced by
                    // wall. This way no door is left opening onto nothing.
                    Nettoyeur.destructeurPorteCreateurMur(insertX, insertY, monde.grille, tileWall);
                }
            }

////////////////////////////////////////////////////////////////////////////////
//////// CONSTRUCTEUR DE ROOM
////// PARAMETRES REDUITS SI PBS
//////// FIN
////////////////////////////////////////////////////////////////////////////////
        }

////////////////////////////////////////////////////////////////////////////////
////////////////// FIN CONSTRUCTEUR DE ROOM
////////////////////////////////////////////////////////////////////////////////



///////////////////////////////////
////////// AUTRES /////////////////
///////////////////////////////////


        public void destructeurMurs(int x, int y, ArrayList[][] grille) {
            // Removes every obstacle entity from cell (x,y). Non-obstacle entities, such as traps
            // or floor items, are kept. The bound is re-read on each pass because the list shrinks
            // during the loop.
            for (int i=0; i<grille[x][y].size(); i++) {
                try {
                    objet = (Entite)grille[x][y].get(i);
                    if (objet.isObstacleId() == true) {
                        // remove(Object) drops the first element equal to objet. The index is then
                        // moved back so the element that slid into slot i is also checked.
                        grille[x][y].remove(objet);
                        //l'element suivant a pris la place de celui retire
                        i--;
                    }
                } catch (NoSuchElementException ec) {
                }
            }
        }

        public int rDiff(Monde monde) {
            // Difficulty ranges from 1 to about calculDanger()*20. For example, a danger of 3
            // gives 1..60.
            int num = (int)(Math.random()*monde.calculDanger()*20.0)+1;

            return num;
        }

        public int rBonus(Monde monde) {
            // Bonus ranges from 1 to calculDanger()-3. When danger is 3 or less, the cast
            // truncates toward zero and the result is always 1.
            int num = (int)(Math.random()*(monde.calculDanger()-3))+1;

            return num;
        }

        public void alert(String s) {
            System.out.println("###################################");
            System.out.println("########### ALERT #################");
            System.out.println(s);
            System.out.println("###################################");
            System.out.println("###################################");
        }


        /**
         * Valid cells are 10..89 on both axes. This keeps a 10-cell margin and assumes a grid at
         * least 90 cells wide.
         */
        public boolean notOutOfBounds(int x, int y) {
            boolean rep = true;

            if (x < 10) {
                rep = false;
            }
            if (y < 10) {
                rep = false;
            }
            if (x > 89) {
                rep = false;
            }
            if (y > 89) {
                rep = false;
            }

            return rep;
        }

    }
