/*
 * Defines an elf-type creature. The constructor passes every argument to Creature, then sets class
 * id 163, adds enemy ids, the ability flags, six natural-environment ids and a power pool sized
 * from intelligence. The clone method builds a new instance from fixed skeleton values and then
 * copies this creature's state over them through setters, so the constructor's defaults matter
 * only for fields it never copies. Eating the corpse lowers the eater's hunger by twenty points
 * per unit of weight.
 */
package valroNo;

public class Elf_Category extends Creature {

    public Elf_Category(Monde world, boolean mort, String espece, String nom,
        String nomE, boolean hostiliteBol, String typeObjet, boolean visible,
        String tileStr, String tileStrMort, String cri) {
        super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible,
            tileStr, tileStrMort, cri);

        // Class id 163 is set after super() has run, so every instance, clones included, carries
        // it.
        setClassId(163);

        // Enemy id 157 is added whatever the hostility flag is; id 150 is added only for hostile
        // instances.
        getEnnemiHereditairesAL().add(Integer.valueOf(157));

        if (hostiliteBol) {
            getEnnemiHereditairesAL().add(Integer.valueOf(150));
        }

        setPeutManipuler(true);
        setPeutParler(true);
        setSapiens(true);

        // The natural environments are ids 1 to 5 and 7; id 6 is not among them.
        getNaturalEnvironnement().add(Integer.valueOf(1));
        getNaturalEnvironnement().add(Integer.valueOf(2));
        getNaturalEnvironnement().add(Integer.valueOf(3));
        getNaturalEnvironnement().add(Integer.valueOf(4));
        getNaturalEnvironnement().add(Integer.valueOf(5));
        getNaturalEnvironnement().add(Integer.valueOf(7));

        // Reads intelligence as the superclass constructor left it. With intelligence 8 the
        // maximum is 16, and current power is then set to that full 16, so the maximum must be set
        // first.
        setMaxPower(getIntelligence() * 2);
        setCurrentPower(getMaxPower());
    }

    @Override
    public Elf_Category cloneElf_Category() {
        // The skeleton texts and the hostility value true only fill the new object during
        // construction; the setters below overwrite name, tiles, cry, hostility and stats with
        // this creature's values.
        Elf_Category leClone = new Elf_Category(this.monde, false,
                "lesser skeleton", "Un squelette", "A skeleton", true,
                "Creature", true, "./images/creatures/undead/funkysquelette.gif",
                "./images/creatures/bones.gif", "./sons/gravel.wav");

        // Environment, spells, equipment and the enemy and race lists are taken from this
        // creature's getters.
        leClone.setNaturalEnvironnement(this.getNaturalEnvironnement());

        leClone.setPeutManipuler(this.getPeutManipuler());
        leClone.setPeutParler(this.getPeutParler());
        leClone.setSapiens(this.getSapiens());

        leClone.setMemSorts(this.getMemSorts());

        leClone.setArmureEquipe(this.getArmureEquipe());
        leClone.setArmeEquipe(this.getArmeEquipe());
        leClone.setEquipementVect(this.getEquipementVect());
        leClone.setPasseMuraille(this.getPasseMuraille());
        leClone.setRegenere(this.getRegenere());
        leClone.setNightvision(this.getNightvision());
        // Max power goes before current power, matching the constructor's order.
        leClone.setMaxPower(this.getMaxPower());
        leClone.setCurrentPower(this.getCurrentPower());

        leClone.setMort(this.getMort());
        leClone.setEspece(this.getEspece());
        leClone.setNom(this.getNom());
        leClone.setNomE(this.getNomE());
        leClone.setHostilite(this.getHostilite());
        leClone.setTypeObjet(this.getTypeObjet());
        leClone.setVisible(this.getVisible());
        leClone.setTileStr(this.getTileStr());
        leClone.setTileStrMort(this.getTileStrMort());
        leClone.setCri(this.getCri());
        leClone.setNiveau(this.getNiveau());
        leClone.setForce(this.getForce());
        leClone.setDexterite(this.getDexterite());
        leClone.setIntelligence(this.getIntelligence());
        leClone.setConstitution(this.getConstitution());
        leClone.setBaseAtk(this.getBaseAtk());
        leClone.setBaseDef(this.getBaseDef());
        leClone.setMaxHitPts(this.getMaxHitPts());
        leClone.setCurrentHitPts(this.getCurrentHitPts());
        leClone.setVue(this.getVue());
        leClone.setRapidite(this.getRapidite());
        leClone.setVolant(this.getVolant());
        leClone.setPoids(this.getPoids());
        leClone.setPrioriteInitiale(this.getPrioriteInitiale());
        leClone.setPriorite(this.getPriorite());
        leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
        leClone.setZoneAGarder(this.getZoneAGarder());
        leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
        leClone.setColAscii(this.getColAscii());
        leClone.setCharAscii(this.getCharAscii());
        leClone.setAquatique(this.getAquatique());
        leClone.setTerrien(this.getTerrien());

        return leClone;
    }

    @Override
    public void effetNourriture(Entite mangeur, Monde monde) {
        // Hunger drops by weight times 20 and is clamped at zero. With hunger 500 and weight 30,
        // the cut of 600 would go negative, so hunger becomes 0; with hunger 1000 it becomes 400.
        if ((mangeur.getFaim() - (getPoids() * 20)) >= 0) {
            mangeur.setFaim(mangeur.getFaim() - (getPoids() * 20));
        } else {
            mangeur.setFaim(0);
        }

        //-----------------Messages-------------------------------------------
        if (mangeur == monde.perso) {
            // Only the player gets feedback, and both language versions are sent, told apart by
            // the boolean passed to message.
            monde.message(
                "Vous devriez avoir honte de manger ça...(diminution de " +
                (getPoids() * 20) + " points de faim)", false, "green");
            monde.message(
                "How can you eat that !? Shame on you...(you lose " +
                (getPoids() * 20) + " hunger points)", true, "green");
        }
    }

}
