package R

/** Compose runtime's Composer, as compiled-form code types its composer parameter; every value is an [q_2]. */
interface m_2
